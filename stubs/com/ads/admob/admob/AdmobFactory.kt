// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.admob

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ads.admob.config.PandaAdConfig
import com.ads.admob.listener.NativeAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class AdmobFactory private constructor() {
    var pandaAdConfig: PandaAdConfig? = null
        private set

    fun initAdmob(application: Application, pandaAdConfig: PandaAdConfig) {
        this.pandaAdConfig = pandaAdConfig
    }

    /**
     * Preloads a native ad; the callback always gets onAdFailedToLoad.
     */
    fun requestNativeAd(context: Context, adUnitId: String, callback: NativeAdCallback) {
        reportNoAd { callback.onAdFailedToLoad(it) }
    }

    companion object {
        val INSTANCE = AdmobFactory()
    }
}

/**
 * Reports a failed load on the main looper, the way a failed network request reports.
 */
internal fun reportNoAd(onFailure: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        onFailure(LoadAdError("No ad service is available"))
    }
}

internal fun noAdToShow() = AdError("No ad to show: no ad service is available")
