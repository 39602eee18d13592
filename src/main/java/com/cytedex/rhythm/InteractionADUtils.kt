/*
 * Loads a full-screen video for a position id the caller supplies, with a fixed app id. Each
 * listener callback maps the page string to an event name. Only the three page names in the when
 * blocks post events, and any other page posts nothing. The newest loader stays in tt until its
 * close callback clears it, and every call overwrites it.
 */
package com.cytedex.rhythm

import android.app.Activity
import android.util.Log
import api.ttfullvideo.FullVideo_API_TT
import com.dotools.toutiaolibrary.TT_FullVideo
import com.dotools.umlibrary.UMPostUtils

object InteractionADUtils {
    private var tt : TT_FullVideo? = null
    /**
     * page is matched by exact, case-sensitive string equality, so a caller passing a different
     * spelling gets no events. posid goes unchanged to the loader.
     */
    fun showHalfInteraction(cxt : Activity,page : String,posid: String){
        tt = TT_FullVideo()
        tt!!.LoadTTFullVideo(cxt,"YOUR_TT_APP_ID",posid,1,false,
            1,object : FullVideo_API_TT.TTFullVideoListener{
                override fun onError(code: Int, message: String) {
                    // For example, page "TimeActivity" posts the timer-prefixed failure event,
                    // while an unmatched page falls through the when with no branch taken.
                    when(page){
                        "CountDownActivity" -> UMPostUtils.onEvent(cxt,"countdown_halfscreen_chaping_pullfailed")
                        "TimeActivity" -> UMPostUtils.onEvent(cxt,"timer_halfscreen_chaping_pullfailed")
                        "MainActivity" -> UMPostUtils.onEvent(cxt,"main_chaping_pullfailed")
                    }
                    // This log runs for every page, including pages the when above does not match.
                    Log.e("FullVideoError","$message--$code")
                }

                override fun onObShow() {
                    when(page){
                        "CountDownActivity" -> UMPostUtils.onEvent(cxt,"countdown_halfscreen_chaping_show")
                        "TimeActivity" -> UMPostUtils.onEvent(cxt,"timer_halfscreen_chaping_show")
                        "MainActivity" -> UMPostUtils.onEvent(cxt,"main_chaping_show")
                    }
                }

                override fun onObVideoBarClick() {
                    when(page){
                        "CountDownActivity" -> UMPostUtils.onEvent(cxt,"countdown_halfscreen_chaping_click")
                        "TimeActivity" -> UMPostUtils.onEvent(cxt,"timer_halfscreen_chaping_click")
                        "MainActivity" -> UMPostUtils.onEvent(cxt,"main_chaping_click")
                    }
                }

                // Close and completion are not reported for any page. Closing drops the loader,
                // which holds the activity.
                override fun onObClose() {
                    tt = null
                }

                override fun onVideoComplete() {

                }

                override fun onSkippedVideo() {
                    when(page){
                        "CountDownActivity" -> UMPostUtils.onEvent(cxt,"countdown_halfscreen_chaping_skip")
                        "TimeActivity" -> UMPostUtils.onEvent(cxt,"timer_halfscreen_chaping_skip")
                        "MainActivity" -> UMPostUtils.onEvent(cxt,"main_chaping_skip")
                    }
                }

            })
    }
}
