/*
 * Every public request goes through requestNative. It asks the ad SDK for an ad only after
 * requestNativeOnValid(true) and only when the placement's switch is on. That switch is a remote
 * config flag, a caller's lambda, or both. Results arrive in the ad callback and are handed on
 * with postValue, so observers see them later on the main thread. resetNative clears the four
 * holders at once with setValue. All of this state lives in a single object and is shared by the
 * whole process.
 */
package com.pridatra.speakercleaner2.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ads.admob.admob.AdmobFactory
import com.ads.admob.data.ContentAd
import com.ads.admob.listener.NativeAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.pridatra.speakercleaner2.BuildConfig
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager

/**
 * Preloads native ads for the screens that come next. Each placement that a screen observes has a
 * LiveData that gets the loaded ad, or null when the load failed, so that its screen then requests
 * an ad of its own; the onboarding pages observe none, so their preloads keep nothing.
 */
object NativeUtils {
    /**
     * Filled by both requestNativeLFO1 and requestLF01Alternate, so the result that arrives last
     * is what observers get.
     */
    private val _nativeLFO1 = MutableLiveData<ContentAd?>()
    val nativeLFO1: LiveData<ContentAd?> = _nativeLFO1
    private val _nativeLFO2 = MutableLiveData<ContentAd?>()
    val nativeLFO2: LiveData<ContentAd?> = _nativeLFO2
    private val _nativePermission = MutableLiveData<ContentAd?>()
    val nativePermission: LiveData<ContentAd?> = _nativePermission
    private val _nativeExit = MutableLiveData<ContentAd?>()
    val nativeExit: LiveData<ContentAd?> = _nativeExit

    /**
     * No preload is made until this is set to true.
     */
    private var isRequestValid = false

    /**
     * The config instance is looked up on each use, so flag changes affect the next request.
     */
    private val config get() = AppConfigManager.getInstance()

    fun requestNativeOnValid(isValid: Boolean) {
        isRequestValid = isValid
    }

    fun resetNative() {
        // This uses setValue, so it must be called on the main thread, following the LiveData
        // rule. Each screen that then finds null requests its own ad.
        listOf(_nativeLFO1, _nativeLFO2, _nativePermission, _nativeExit).forEach { it.value = null }
    }

    /**
     * Comparing with true makes a null config flag count as off.
     */
    fun requestNativeLFO1(context: Context) =
        requestNative(context, _nativeLFO1, config.isShowNativeLanguage == true, BuildConfig.Native_language)

    /**
     * The high-floor ad unit is used when it is not empty, otherwise adUnitId.
     */
    fun requestLF01Alternate(context: Context, adUnitIdHighFloor: String, adUnitId: String) =
        requestNative(
            context, _nativeLFO1, config.isShowNativeLanguage == true,
            adUnitIdHighFloor.ifEmpty { adUnitId }
        )

    fun requestNativeLFO2(context: Context) =
        requestNative(context, _nativeLFO2, config.isShowNativeLanguageDup == true, BuildConfig.Native_language_s2)

    /**
     * The caller's isValid is evaluated once, at call time, and replaces the config flag.
     */
    fun requestLFO2Alternate(
        context: Context,
        adUnitIdHighFloor: String,
        adUnitId: String,
        isValid: () -> Boolean
    ) = requestNative(context, _nativeLFO2, isValid(), adUnitIdHighFloor.ifEmpty { adUnitId })

    /**
     * With no holder, a loaded ad is not kept anywhere.
     */
    fun requestNativeOnboarding1(context: Context) =
        requestNative(context, null, config.isShowNativeOnboarding1 == true, BuildConfig.Native_OB1)

    /**
     * The && evaluates isOnline only when the config flag is true.
     */
    fun requestNativeOnboarding2(context: Context, isOnline: () -> Boolean) =
        requestNative(
            context, null,
            config.isShowNativeOnboarding2 == true && isOnline(), BuildConfig.Native_OB2
        )

    fun requestNativeOnboarding3(context: Context, isOnline: () -> Boolean) =
        requestNative(
            context, null,
            config.isShowNativeOnboarding3 == true && isOnline(), BuildConfig.Native_OB3
        )

    fun requestNativeOnboardingFullScreen(context: Context, isOnline: () -> Boolean) =
        requestNative(
            context, null,
            config.isShowNativeFullScreen == true && isOnline(), BuildConfig.Native_onboarding_Full_screen
        )

    fun requestNativePermission(context: Context) =
        requestNative(context, _nativePermission, config.isShowNativePermission == true, BuildConfig.Native_permission)

    /**
     * The exit ad is gated only by the caller's check; no config flag is read.
     */
    fun requestNativeExit(context: Context, isValid: () -> Boolean) =
        requestNative(context, _nativeExit, isValid(), BuildConfig.Native_Exit)

    private fun requestNative(
        context: Context,
        target: MutableLiveData<ContentAd?>?,
        isEnabled: Boolean,
        adUnitId: String
    ) {
        // The gates are checked at call time. Calls made before requestNativeOnValid(true) are
        // dropped, not queued.
        if (!isRequestValid || !isEnabled) return
        AdmobFactory.INSTANCE.requestNativeAd(context, adUnitId, object : NativeAdCallback {
            override fun onAdLoaded(data: ContentAd) {
                // postValue may be called from any thread. When several posts come before the main
                // thread runs, observers see only the last one.
                target?.postValue(data)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failure posts null, which replaces any ad that the holder kept from an earlier
                // load.
                target?.postValue(null)
            }

            // These callbacks are not needed for preloading and do nothing.
            override fun populateNativeAd() {}

            override fun onAdFailedToShow(adError: AdError) {}

            override fun onAdClicked() {}

            override fun onAdImpression() {}
        })
    }
}
