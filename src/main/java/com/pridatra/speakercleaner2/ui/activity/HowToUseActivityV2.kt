/*
 * Shows the how-to-use screen with two native ad slots, each loaded by its own helper with a
 * shimmer placeholder. Both helpers come from the same config factory. The toolbar back icon and
 * system back both go through one dispatcher callback that finishes the activity.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback

import com.ads.admob.data.ContentAd
import com.ads.admob.helper.adnative.NativeAdConfig
import com.ads.admob.helper.adnative.NativeAdHelper
import com.ads.admob.helper.adnative.params.NativeAdParam
import com.ads.admob.listener.NativeAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivityHowToUseBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager

class HowToUseActivityV2 : BaseActivity<ActivityHowToUseBinding>() {

    /**
     * Two separate lazy helpers from one factory give each slot its own independent load; both are
     * first created in setNativeAd.
     */
    private val nativeAdHelper: NativeAdHelper by lazy {
        initNativeAd()
    }
    private val nativeAdHelper2: NativeAdHelper by lazy {
        initNativeAd()
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityHowToUseBinding {
        return ActivityHowToUseBinding::inflate
    }

    /**
     * Only logs load and show failures, and the other events do nothing. setNativeAd registers it
     * on the first helper only.
     */
    private val nativeAdCallback = object : NativeAdCallback {

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.d("TAG", "onAdFailedToLoad: ${loadAdError.message}")
        }

        override fun onAdFailedToShow(adError: AdError) {
            Log.d("TAG", "onAdFailedToLoad: ${adError.message}")
        }

        override fun onAdClicked() {}

        override fun onAdImpression() {}

        override fun onAdLoaded(data: ContentAd) {}

        override fun populateNativeAd() {}
    }

    /**
     * canShowAds defaults to false when the flag is null, the opposite of the home banner's
     * default, so these ads stay hidden unless config enables them.
     */
    private fun initNativeAd(): NativeAdHelper{
        return NativeAdHelper(
            activity = this,
            lifecycleOwner = this,
            adConfig = NativeAdConfig(
                canShowAds = AppConfigManager.getInstance().isShowNativeHowToUse?:false,
                canReloadAds = true,
                trackingName = "native_how_to_use",
                layoutNative = R.layout.layout_native_big,
                adUnitId = "ca-app-pub-0000000000000000/0000000000",
            )
        )
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)

        initViews()
    }

    private fun initViews() {
        handleBack()
        // Routes through the dispatcher so the icon triggers the same callback as the system back
        // gesture.
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        setNativeAd()
    }

    /**
     * For each helper, the content view and shimmer container are set before requestAds, giving
     * the helper the views it fills while loading and after loading.
     */
    private fun setNativeAd() {
        nativeAdHelper.setNativeContentView(binding.layoutAdNative)
        nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
        nativeAdHelper.requestAds(NativeAdParam.Request)
        nativeAdHelper.registerAdListener(nativeAdCallback)

        nativeAdHelper2.setNativeContentView(binding.layoutAdNative2)
        nativeAdHelper2.setShimmerLayoutView(binding.includeShimmer2.shimmerContainerNative)
        nativeAdHelper2.requestAds(NativeAdParam.Request)
    }

    private fun handleBack() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdHelper.registerAdListener(nativeAdCallback)
    }
}
