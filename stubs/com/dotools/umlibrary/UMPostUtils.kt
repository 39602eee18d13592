// Stand-in for the maker's analytics library (com.dotools.umlibrary.UMPostUtils); not the library's code.
// Analytics are not rebuilt: each call only logs.
package com.dotools.umlibrary

import android.content.Context
import android.util.Log

object UMPostUtils {
    private const val TAG = "UMPostUtils"

    fun init(context: Context?) {
        Log.i(TAG, "init")
    }

    fun onEvent(context: Context?, eventId: String?) {
        Log.i(TAG, "onEvent $eventId")
    }

    fun onEventMap(context: Context?, eventId: String?, map: Map<String, String>?) {
        Log.i(TAG, "onEventMap $eventId $map")
    }

    fun onActivityResume(context: Context?) {
        Log.i(TAG, "onActivityResume $context")
    }

    fun onActivityPause(context: Context?) {
        Log.i(TAG, "onActivityPause $context")
    }

    fun onKillProcess(context: Context?) {
        Log.i(TAG, "onKillProcess")
    }

    fun submitPolicyGrant(context: Context?, grant: Boolean) {
        Log.i(TAG, "submitPolicyGrant $grant")
    }
}
