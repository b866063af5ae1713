/*
 * Wraps an ad library's interstitial helper, fetched per placement name such as the INTER_*
 * constants, so configuring, requesting and showing one placement must pass the same name.
 * loadInter stores a config, requestInter asks for an ad and only logs the result, and showInter
 * or showInterBlower display it. Callers hear back only through AdsListener: onAdClose when the ad
 * closes or is skipped, onAdFailed when it cannot show.
 */
package com.pridatra.speakercleaner2.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.ads.admob.data.ContentAd
import com.ads.admob.helper.interstitial.InterstitialAdConfig
import com.ads.admob.helper.interstitial.test.InterstitialAdsHelper
import com.ads.admob.listener.InterstitialAdRequestCallBack
import com.ads.admob.listener.InterstitialAdShowCallBack
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

object AdsManager {
    const val INTER_HOME = "INTER_HOME"
    const val INTER_DUST_REMOVE = "INTER_DUST_REMOVE"
    const val INTER_WATER_REMOVE = "INTER_WATER_REMOVE"
    const val INTER_BLOWER = "INTER_BLOWER"
    const val INTER_CLEAN_AGAIN = "INTER_CLEAN_AGAIN"
    const val INTER_BACK = "INTER_BACK"
    const val INTER_VIBRATE_CLEAN = "INTER_VIBRATE_CLEAN"


    /**
     * Builds a config from the ad unit id, whether ads may show, and the placement name, then
     * hands it to the helper. It neither requests nor shows an ad, so requestInter or a show call
     * must follow.
     */
    fun loadInter(interName: String, idAds: String, isShowAds: Boolean, isReload: Boolean = false) {
        val interstitialAdsHelper = InterstitialAdsHelper.getInstance(interName)
        val config = InterstitialAdConfig(
            idAds,
            canShowAds = isShowAds,
            canReloadAds = false,
            namePlaceAds = interName
        )
        interstitialAdsHelper.setInterstitialAdConfig(config)
    }


    fun requestInter(context: Context, lifecycleOwner: LifecycleOwner, interName: String) {
        val interstitialAdsHelper = InterstitialAdsHelper.getInstance(interName)

        // Load success and failure are only written to logcat and nothing returns to the caller,
        // so a later show call cannot learn from here whether an ad was fetched.
        interstitialAdsHelper.requestInterAds(context, lifecycleOwner, object : InterstitialAdRequestCallBack {
            override fun onAdLoaded(data: ContentAd) {
                Log.d("data===", data.toString())
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("loadAdError===", loadAdError.message.toString())
            }
        })
    }

    /**
     * Common.shouldShowInterBlower increments a stored counter on every call, and an ad shows only
     * on the listed counts. Otherwise onAdClose fires at once, so the caller continues as if an ad
     * had closed.
     */
    fun showInterBlower(activity: Activity, interName: String, lifecycleOwner: LifecycleOwner, callBack: AdsListener) {
        if (!Common.shouldShowInterBlower(activity)) {
            callBack.onAdClose()
            return
        }
        val interstitialAdsHelper = InterstitialAdsHelper.getInstance(interName)
        interstitialAdsHelper.forceShowInterstitial(activity, lifecycleOwner, object : InterstitialAdShowCallBack {
            // onNextAction, onInterstitialShow, onAdClicked and onAdImpression only log; only
            // onAdClose and onAdFailedToShow reach the AdsListener.
            override fun onNextAction() {
                Log.e("TAG", "onNextAction: ")
            }

            override fun onAdClose() {
                callBack.onAdClose()
                Log.e("TAG", "onAdClose: ")
            }

            override fun onInterstitialShow() {
                Log.e("TAG", "onInterstitialShow: ")
            }

            override fun onAdClicked() {
                Log.e("TAG", "onAdClicked: ")
            }

            override fun onAdImpression() {
                Log.e("TAG", "onAdImpression: ")
            }

            override fun onAdFailedToShow(adError: AdError) {
                callBack.onAdFailed()
                Log.e("TAG", "onAdFailedToShow: ${adError.message}")
            }
        })
    }

    /**
     * Same callbacks as showInterBlower but with no frequency check, so every call asks the helper
     * to force-show the placement's ad.
     */
    fun showInter(activity: Activity, interName: String, lifecycleOwner: LifecycleOwner, callBack: AdsListener) {
        val interstitialAdsHelper = InterstitialAdsHelper.getInstance(interName)
        interstitialAdsHelper.forceShowInterstitial(activity, lifecycleOwner, object : InterstitialAdShowCallBack {
            override fun onNextAction() {
                Log.e("TAG", "onNextAction: ")
            }

            override fun onAdClose() {
                callBack.onAdClose()
                Log.e("TAG", "onAdClose: ")
            }

            override fun onInterstitialShow() {
                Log.e("TAG", "onInterstitialShow: ")
            }

            override fun onAdClicked() {
                Log.e("TAG", "onAdClicked: ")
            }

            override fun onAdImpression() {
                Log.e("TAG", "onAdImpression: ")
            }

            override fun onAdFailedToShow(adError: AdError) {
                callBack.onAdFailed()
                Log.e("TAG", "onAdFailedToShow: ${adError.message}")
            }
        })
    }

    interface AdsListener{
        fun onAdClose()

        fun onAdFailed()
    }
}
