// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode; not the library's code.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Nothing is cached: each request goes to the network. */
    NO_CACHE
}
