package com.cytedex.rhythm

import android.content.Context

/**
 * Switches of the ad-switch service. No such service is reached, so the main interstitial switch is
 * off unless set here (tests set it).
 */
object ADVConstant {
    var mainInteractionOpen = false

    fun getMainInteractionOpen(context: Context): Boolean {
        return mainInteractionOpen
    }
}
