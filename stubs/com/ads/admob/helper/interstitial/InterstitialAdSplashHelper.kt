// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.interstitial

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.admob.noAdToShow
import com.ads.admob.admob.reportNoAd
import com.ads.admob.data.ContentAd
import com.ads.admob.helper.interstitial.params.InterstitialAdParam
import com.ads.admob.listener.InterstitialAdCallback

class InterstitialAdSplashHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val adsConfig: InterstitialAdSplashConfig
) {
    private val listeners = mutableListOf<InterstitialAdCallback>()

    /**
     * Stays null: no interstitial ever loads.
     */
    val interstitialAdValue: ContentAd? = null

    fun registerAdListener(listener: InterstitialAdCallback) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun requestAds(param: InterstitialAdParam) {
        when (param) {
            InterstitialAdParam.Request -> reportNoAd { error ->
                listeners.forEach { it.onAdFailedToLoad(error) }
            }
            is InterstitialAdParam.Show -> listeners.forEach { it.onAdFailedToShow(noAdToShow()) }
        }
    }
}
