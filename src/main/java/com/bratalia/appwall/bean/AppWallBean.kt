package com.bratalia.appwall.bean

/**
 * The recommendation server's reply as Gson reads it: status 1 means data.url is the page to show,
 * any other status comes with a msg for the user.
 */
class AppWallBean {
    var status = 0
    var msg: String? = null
    lateinit var data: Data

    class Data {
        lateinit var url: String
    }
}
