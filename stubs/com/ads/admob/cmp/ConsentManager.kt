// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.cmp

import android.app.Activity
import com.ads.admob.cmp.interfaces.OnConsentResponse

class ConsentManager private constructor() {
    /**
     * There is no consent form to gather: the listener gets onResponse(null) at once.
     */
    fun initReleaseConsent(responseListener: OnConsentResponse) {
        responseListener.onResponse(null)
    }

    companion object {
        private val instance = ConsentManager()

        fun getInstance(activity: Activity): ConsentManager = instance
    }
}
