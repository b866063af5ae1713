// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.admob.reportNoAd
import com.ads.admob.helper.banner.params.BannerAdParam
import com.ads.admob.listener.BannerAdCallBack

class BannerAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val bannerAdConfig: BannerAdConfig
) {
    private val listeners = mutableListOf<BannerAdCallBack>()
    private var bannerContentView: ViewGroup? = null

    /**
     * Stays null: no banner ever loads.
     */
    val bannerAdView: View? = null

    fun registerAdListener(listener: BannerAdCallBack) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun setBannerContentView(contentView: ViewGroup) {
        bannerContentView = contentView
    }

    /**
     * The request fails: the content view set on this helper is hidden and the listeners are told.
     */
    fun requestAds(param: BannerAdParam) {
        reportNoAd { error ->
            bannerContentView?.isVisible = false
            listeners.forEach { it.onAdFailedToLoad(error) }
        }
    }
}
