// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.appoppen

import android.app.Application
import androidx.lifecycle.LifecycleOwner

/**
 * Only keeps the flags its methods set: there is never an app-open ad to show.
 */
class AppResumeAdHelper(
    private val application: Application,
    private val lifecycleOwner: LifecycleOwner,
    val adConfig: AppResumeAdConfig
) {
    var isEnabledOnScreen = true
        private set
    var isDisabledByClickAction = false
        private set
    var isRequestValid = false
        private set

    fun setEnableAppResumeOnScreen() {
        isEnabledOnScreen = true
    }

    fun setDisableAppResumeOnScreen() {
        isEnabledOnScreen = false
    }

    fun setDisableAppResumeByClickAction() {
        isDisabledByClickAction = true
    }

    fun setRequestAppResumeValid(isValid: Boolean) {
        isRequestValid = isValid
    }

    /**
     * Nothing to request without an ad service.
     */
    fun requestAppOpenResume() {
    }
}
