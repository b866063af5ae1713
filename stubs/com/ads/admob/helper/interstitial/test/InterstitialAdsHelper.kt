// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.interstitial.test

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.admob.noAdToShow
import com.ads.admob.admob.reportNoAd
import com.ads.admob.helper.interstitial.InterstitialAdConfig
import com.ads.admob.listener.InterstitialAdRequestCallBack
import com.ads.admob.listener.InterstitialAdShowCallBack

class InterstitialAdsHelper private constructor() {
    var config: InterstitialAdConfig? = null
        private set

    fun setInterstitialAdConfig(config: InterstitialAdConfig) {
        this.config = config
    }

    fun requestInterAds(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        callBack: InterstitialAdRequestCallBack
    ) {
        reportNoAd { callBack.onAdFailedToLoad(it) }
    }

    fun forceShowInterstitial(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        callBack: InterstitialAdShowCallBack
    ) {
        callBack.onAdFailedToShow(noAdToShow())
    }

    companion object {
        private val helpers = mutableMapOf<String, InterstitialAdsHelper>()

        /**
         * One helper per placement name.
         */
        @Synchronized
        fun getInstance(name: String): InterstitialAdsHelper =
            helpers.getOrPut(name) { InterstitialAdsHelper() }
    }
}
