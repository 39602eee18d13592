// Stand-in for the maker's common library (com.dotools.dtcommon.utils.Utils); not the library's code.
package com.dotools.dtcommon.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {
    /** Opens a mail app with a new mail to address, subject filled in. */
    fun sendEmail(context: Context, address: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
