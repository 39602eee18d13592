/*
 * Loads a full-screen video through TT_FullVideo each time showHalfScreenAD is called. Its show,
 * video-bar click, skip and load-failure callbacks each post one fixed event name through
 * UMPostUtils.onEvent, and a failure also logs its message and code under the FullVideoError tag.
 */
package com.cytedex.rhythm

import android.app.Activity
import android.util.Log
import api.ttfullvideo.FullVideo_API_TT
import com.dotools.toutiaolibrary.TT_FullVideo
import com.dotools.umlibrary.UMPostUtils

object ADUtils {
    private var tt : TT_FullVideo? = null
    fun showHalfScreenAD(act : Activity){
        // Each call builds a new loader and overwrites tt. Nothing in this object resets tt to
        // null.
        tt = TT_FullVideo()
        tt!!.LoadTTFullVideo(act,"YOUR_TT_APP_ID","YOUR_TT_POS_ID",1,false,
            1,object : FullVideo_API_TT.TTFullVideoListener{
                override fun onError(code: Int, message: String) {
                    UMPostUtils.onEvent(act,"fp_halfscreen_chaping_pullfailed")
                    Log.e("FullVideoError","$message--$code")
                }

                override fun onObShow() {
                    UMPostUtils.onEvent(act,"fp_halfscreen_chaping_show")
                }

                override fun onObVideoBarClick() {
                    UMPostUtils.onEvent(act,"fp_halfscreen_chaping_click")
                }

                // Close and completion post no event here.
                override fun onObClose() {

                }

                override fun onVideoComplete() {

                }

                override fun onSkippedVideo() {
                    UMPostUtils.onEvent(act,"fp_halfscreen_chaping_skip")
                }

            })
    }
}
