// Stand-in for Google Mobile Ads (com.google.android.gms.ads), a library that no registry serves.
package com.google.android.gms.ads

fun interface OnAdInspectorClosedListener {
    fun onAdInspectorClosed(error: AdError?)
}
