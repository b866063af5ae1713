// Stand-in for Google Mobile Ads (com.google.android.gms.ads), a library that no registry serves.
package com.google.android.gms.ads

import android.app.Activity
import android.os.Bundle

/**
 * Has nothing to show: it closes as soon as it is created.
 */
class AdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
