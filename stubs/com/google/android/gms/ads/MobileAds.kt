// Stand-in for Google Mobile Ads (com.google.android.gms.ads), a library that no registry serves.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.content.Intent

object MobileAds {
    /**
     * Opens the stand-in AdActivity, which closes itself, and reports that there is no inspector.
     */
    fun openAdInspector(context: Context, listener: OnAdInspectorClosedListener) {
        val intent = Intent(context, AdActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        listener.onAdInspectorClosed(AdError("The ad inspector is unavailable in this stand-in"))
    }
}
