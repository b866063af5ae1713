// Stand-in for Firebase Analytics, a library that no registry serves: events go to logcat only.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "logEvent: $name")
        params?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            Log.d(TAG, "  $key = ${params.get(key)}")
        }
    }

    internal companion object {
        private const val TAG = "FirebaseAnalytics"

        val instance: FirebaseAnalytics by lazy { FirebaseAnalytics() }
    }
}
