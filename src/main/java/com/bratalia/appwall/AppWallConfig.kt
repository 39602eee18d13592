package com.bratalia.appwall

/**
 * What the host sets for AppWallFragment before showing it: toolbar look and the recommendation
 * server's address (query parameters are appended to url as it is).
 */
class AppWallConfig {
    var toolbarBgColor = "#FFFFFF"
    var titleColor = "#000000"
    var title = "应用推荐"
    var showBack = true
    var toolbarBackIconID = android.R.drawable.ic_menu_revert
    var showSetting = false
    var toolbarSettingIconID = android.R.drawable.ic_menu_preferences
    var url = "https://appwall-api.example/api/Recommendation/getinfo?"

    companion object {
        @JvmStatic
        val instance = AppWallConfig()
    }
}
