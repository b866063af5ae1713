// Stand-in for the ad library com.ads.admob, which no registry serves: there is no ad network, so no ad ever loads.
package com.ads.admob.helper.adnative

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.admob.reportNoAd
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.ads.admob.listener.NativeAdCallback
import com.facebook.shimmer.ShimmerFrameLayout

class NativeAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val adConfig: NativeAdConfig
) {
    private val listeners = mutableListOf<NativeAdCallback>()
    private var nativeContentView: ViewGroup? = null
    private var shimmerLayoutView: ShimmerFrameLayout? = null

    fun registerAdListener(listener: NativeAdCallback) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun setNativeContentView(contentView: ViewGroup) {
        nativeContentView = contentView
    }

    fun setShimmerLayoutView(shimmerView: ShimmerFrameLayout) {
        shimmerLayoutView = shimmerView
    }

    /**
     * Ready shows the content view. Request shows the shimmer while pending; on its failure the
     * shimmer stops and hides, the content view hides and the listeners are told.
     */
    fun requestAds(param: NativeAdParam) {
        when (param) {
            is NativeAdParam.Ready -> nativeContentView?.isVisible = true
            NativeAdParam.Request -> {
                shimmerLayoutView?.apply {
                    isVisible = true
                    startShimmer()
                }
                reportNoAd { error ->
                    shimmerLayoutView?.apply {
                        stopShimmer()
                        isVisible = false
                    }
                    nativeContentView?.isVisible = false
                    listeners.forEach { it.onAdFailedToLoad(error) }
                }
            }
        }
    }
}
