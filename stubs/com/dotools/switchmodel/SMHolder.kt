// Stand-in for the maker's ad-switch library (com.dotools.switchmodel.SMHolder); not the library's code.
// Ads are not rebuilt: no ad is served, calls only log.
package com.dotools.switchmodel

import android.content.Context
import android.util.Log
import com.dotools.switchmodel.splash.SMSplash

class SMHolder {
    val splash = SMSplash()

    fun init(context: Context) {
        Log.i("SMHolder", "init: no ad SDK behind this stand-in")
    }

    companion object {
        val instance = SMHolder()
    }
}
