/*
 * Runs the splash screen: it loads Firebase Remote Config into AppConfigManager, optionally
 * gathers UMP consent, requests a splash interstitial and banner, then sends the user to the
 * language, onboarding or permission screen, or to the home activity. Control passes from
 * onViewBindingCreated to initRemoteConfig, then to handleRemoteConfig (guarded so it runs once),
 * then to requestAds. requestAds waits until two MutableStateFlows both report that their ad
 * request has settled, then preloads later ads and either shows the interstitial or calls
 * startAction directly. The app-resume ad helper is switched off in onCreate and switched back on
 * in startAction and onDestroyView.
 */
package com.pridatra.speakercleaner2.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ads.admob.cmp.ConsentManager
import com.ads.admob.cmp.interfaces.OnConsentResponse
import com.ads.admob.data.ContentAd
import com.ads.admob.helper.banner.BannerAdConfig
import com.ads.admob.helper.banner.BannerAdHelper
import com.ads.admob.helper.banner.params.BannerAdParam
import com.ads.admob.helper.interstitial.InterstitialAdSplashConfig
import com.ads.admob.helper.interstitial.InterstitialAdSplashHelper
import com.ads.admob.helper.interstitial.params.InterstitialAdParam
import com.ads.admob.listener.BannerAdCallBack
import com.ads.admob.listener.InterstitialAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.pridatra.speakercleaner2.BaseApplication
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseFragment
import com.pridatra.speakercleaner2.databinding.FragmentSplashBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.ui.activity.HomeActivityV2
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Constants.AdsRemoteKey
import com.pridatra.speakercleaner2.utils.LanguageUtils
import com.pridatra.speakercleaner2.utils.NativeUtils
import com.pridatra.speakercleaner2.utils.gone
import com.pridatra.speakercleaner2.utils.navigateSafe
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Most AppConfigManager values read here are nullable Booleans compared with == true or == false,
 * so a null value matches neither branch.
 */
class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentSplashBinding = FragmentSplashBinding::inflate

    /**
     * Lazy, so it is resolved on first use inside handleRemoteConfig; it stays null if the
     * fragment has no activity at that moment.
     */
    private val consentManager: ConsentManager? by lazy { activity?.let { ConsentManager.getInstance(it) } }
    /**
     * Becomes true once the splash interstitial has loaded or failed, or at once when that ad is
     * turned off; it is one half of the gate in requestAds.
     */
    private val interRequestCompleteFlow = MutableStateFlow(false)
    /**
     * The banner half of the gate in requestAds, set true on load, on failure, or at once when the
     * splash banner is turned off.
     */
    private val bannerRequestCompleteFlow = MutableStateFlow(false)
    /**
     * Assigned in onViewBindingCreated before initRemoteConfig runs, so setRemoteConfig can write
     * the fetched values through it.
     */
    private var configManager: AppConfigManager? = null

    /**
     * The first access happens in requestAds, which runs after remote config has been applied, so
     * the helper is built from the fetched flags.
     */
    private val bannerAdHelper: BannerAdHelper? by lazy {
        initBannerAdSplash()
    }

    /**
     * canShowAds is fixed when the helper is built, from the value isShowBannerSplash holds at
     * that moment; it returns null when the fragment is detached.
     */
    private fun initBannerAdSplash(): BannerAdHelper? {
        return activity?.let {
            BannerAdHelper(
                it, this, BannerAdConfig(
                    "YOUR_BANNER_SPLASH_AD_UNIT_ID",
                    canShowAds = AppConfigManager.getInstance().isShowBannerSplash == true,
                    canReloadAds = true,
                    adPlacement = "Banner_splash",
                )
            ).apply {
                // Every outcome, whether loaded, failed to load or failed to show, opens the
                // banner gate, so a banner failure never blocks navigation; clicks and impressions
                // are ignored.
                registerAdListener(object : BannerAdCallBack {
                    override fun onAdLoaded(data: ContentAd) {
                        bannerRequestCompleteFlow.value = true
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        bannerRequestCompleteFlow.value = true
                    }

                    override fun onAdFailedToShow(adError: AdError) {
                        bannerRequestCompleteFlow.value = true
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdImpression() {
                    }
                })
            }
        }
    }

    /**
     * The fetch task can report to both its complete listener and its failure listener, so
     * handleRemoteConfig may be called twice; getAndSet lets only the first call proceed.
     */
    private val isFirstRequestAds = AtomicBoolean(false)

    private val interstitialAdSplashHelper: InterstitialAdSplashHelper? by lazy {
        initInterstitialAdSplash()
    }

    /**
     * enableAdResume follows isShowInterSplash, read when the helper is first built inside
     * requestAds.
     */
    private fun initInterstitialAdSplash(): InterstitialAdSplashHelper? {
        return activity?.let { activity ->
            val isEnableAdsResume =
                AppConfigManager.getInstance().isShowInterSplash == true

            InterstitialAdSplashHelper(
                activity, this,
                adsConfig = InterstitialAdSplashConfig(
                    interId = "YOUR_INTER_SPLASH_AD_UNIT_ID",
                    adsKey = "Inter_splash",
                    delayTime = 200000L,
                    timeOutShow = 5000L,
                    showReady = false,
                    isReloadInterAfterDismiss = false,
                    enableAdResume = isEnableAdsResume,
                )
            ).apply {
                // Loading, or failing to load or show, only opens the gate; navigation itself
                // happens through onAdClose or onNextAction, both of which call startAction.
                registerAdListener(object : InterstitialAdCallback {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interRequestCompleteFlow.value = true
                    }

                    override fun onAdFailedToShow(adError: AdError) {
                        interRequestCompleteFlow.value = true
                    }

                    override fun onAdClose() {
                        startAction()
                    }

                    override fun onAdLoaded(data: ContentAd) {
                        interRequestCompleteFlow.value = true
                    }

                    override fun onNextAction() {
                        startAction()
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdImpression() {
                    }

                    override fun onInterstitialShow() {
                    }
                })
            }
        }
    }

    /**
     * Re-enables and requests the app-resume ad, then picks the first unfinished step. For
     * example, languageCode "" goes to the language screen. languageCode "en" with
     * isOnboardingComplete false goes to onboarding. A null languageCode makes the first test
     * false (null?.isEmpty() == true is false), so it falls through to the later checks.
     */
    private fun startAction() {
        BaseApplication.getAppResumeAdHelper()?.setEnableAppResumeOnScreen()
        BaseApplication.getAppResumeAdHelper()?.requestAppOpenResume()
        if (AppConfigManager.getInstance()
                .languageCode?.isEmpty() == true || AppConfigManager.getInstance().isLanguageReopen == true
        ) {
            findNavController().navigateSafe(R.id.action_splashFragment_to_lfoFragment)
        } else if (AppConfigManager.getInstance().isOnboardingComplete == false || AppConfigManager.getInstance().isOnBoardingReopen == true) {
            findNavController().navigateSafe(R.id.action_splashFragment_to_onboardingFragment)
        } else if (!checkPermission() && (AppConfigManager.getInstance().isPermissionComplete == false || AppConfigManager.getInstance().isPermissionReopen == true)) {
            findNavController().navigateSafe(R.id.action_splashFragment_to_permissionFragment)
        } else {
            startActivity(Intent(context, HomeActivityV2::class.java))
            // finishAffinity closes this activity and the ones below it in the task, so Back from
            // home cannot return to the splash.
            activity?.finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept off only while the splash is alive; startAction and onDestroyView turn it back on.
        BaseApplication.getAppResumeAdHelper()?.setDisableAppResumeOnScreen()
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        // Applies the saved language before anything else runs. The "en" fallback is reached only
        // if the value turns null between the check and the read.
        if (!AppConfigManager.getInstance().languageCode.isNullOrEmpty()) {
            Log.d("TAG==", "languageCode: ${AppConfigManager.getInstance().languageCode}")
            context?.let {
                LanguageUtils.changeLang(
                    AppConfigManager.getInstance().languageCode ?: "en",
                    it
                )
            }
        }
        // Must be set before initRemoteConfig, because setRemoteConfig writes through this
        // reference.
        configManager = AppConfigManager.getInstance()
        NativeUtils.requestNativeOnValid(isValid = true)
        NativeUtils.resetNative()
        AnalyticsUtil.logEvent(AnalyticsUtil.SPLASH_OPEN)
        // Remote config is asynchronous; all ad work waits for its callbacks.
        initRemoteConfig()
        handleBack()
    }

    /**
     * The callback is bound to viewLifecycleOwner, so it is removed when the splash view is
     * destroyed and Back works again on later screens.
     */
    private fun handleBack() {
        // Swallows back presses while the splash screen is shown
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {

            }
        })
    }

    override fun observerViewModel() {

    }

    /**
     * With a 3600-second minimum interval, values cached within the last hour are activated
     * without a network call, and keys that were never fetched fall back to the XML defaults.
     * Success, unsuccessful completion and failure all end in handleRemoteConfig, so the splash
     * moves on even when there is no network.
     */
    private fun initRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Fetched values are copied only on success; otherwise AppConfigManager keeps
                // whatever it held before.
                setRemoteConfig(mFirebaseRemoteConfig)
                handleRemoteConfig()
            } else {
                handleRemoteConfig()
            }
        }.addOnFailureListener {
            handleRemoteConfig()
        }
    }

    /**
     * Copies each remote key into the matching AppConfigManager property. The routing in
     * startAction and preloadAds, and the ad flags in requestAds and handleInitInter, read these
     * values afterwards.
     */
    private fun setRemoteConfig(mFirebaseRemoteConfig: FirebaseRemoteConfig) {
        configManager?.apply {
            isShowAppOpen = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.APPOPEN_RESUME)
            isNativeFullScreenAutoScroll = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.AUTO_SCROLL_FULL_SCREEN)
            isShowBannerSplash = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.BANNER_SPLASH)
            isShowInterOnboarding = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_ONBOARDING)
            isShowInterSplash = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_SPLASH)
            isShowNativeFullScreen = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_FULL_SCREEN)
            isShowNativeLanguage = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_LANGUAGE)
            isShowNativeLanguageDup = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_LANGUAGE_DUP)
            isShowNativeLanguage2f = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_LANGUAGE_2f)
            isShowNativeLanguageDup2f = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_LANGUAGE_DUP_2f)
            isShowNativePermission = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_PERMISSION)
            isLanguageReopen = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.LANGUAGE_REOPEN)
            isOnBoardingReopen = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.ONBOARDING_REOPEN)
            isPermissionReopen = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.PERMISSION_REOPEN)
            disableBack = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.DISABLE_BACK)
            isShowNativeOnboarding = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_ONBOARDING)
            // These three are stored as raw strings; any parsing happens wherever they are read.
            countAppFuntionShowRate = mFirebaseRemoteConfig.getString(AdsRemoteKey.CONFIG_APP_FUNCTION_SHOW_RATE)
            countOutAppShowRate = mFirebaseRemoteConfig.getString(AdsRemoteKey.CONFIG_OUT_APP_SHOW_RATE)
            countShowInterBlower = mFirebaseRemoteConfig.getString(AdsRemoteKey.Config_Inter_Blower)
            intervalBetWeenInter =
                mFirebaseRemoteConfig.getLong(AdsRemoteKey.INTERVAL_BETWEEN_INTER)
            Log.d(
                "intervalBetWeenInter==",
                mFirebaseRemoteConfig.getLong(AdsRemoteKey.INTERVAL_BETWEEN_INTER).toString()
            )
            isShowBannerCollapHome = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.BANNER_COLLAP_HOME)
            isShowBannerAll = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.BANNER_ALL)
            isShowInterHome = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_HOME)
            isShowInterWaterRemove = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_WATER_REMOVE)
            isShowInterDustRemove = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_DUST_REMOVE)
            isShowInterVibrateRemove = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_VIBRATE_REMOVE)
            isShowInterBlower = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_BLOWER)
            isShowInterBack = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_BACK)
            isShowNativeHowToUse = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_HOW_TO_USE)
            isShowInterCleanAgain = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.INTER_CLEAN_AGAIN)
            isShowNativeExit = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_EXIT)
            isShowUmp = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.ENABLE_UMP)
            isSwipeToPer = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.OB3_SWIPE_TO_PER)
            // getLong is narrowed with toInt, so a remote value outside the Int range keeps only
            // its low 32 bits.
            configShowInterSound = mFirebaseRemoteConfig.getLong(AdsRemoteKey.config_inter_sound).toInt()
            isShowNativeOnboarding1 = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_ONBOARDING_1)
            isShowNativeOnboarding2 = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_ONBOARDING_2)
            isShowNativeOnboarding3 = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.NATIVE_ONBOARDING_3)
            isShowOnboarding12floor = mFirebaseRemoteConfig.getBoolean(AdsRemoteKey.ONBOARDING1_2FLOOR)

        }
    }


    /**
     * When UMP is enabled, ads are requested only after the consent response arrives; onResponse
     * proceeds even when it carries an error message, and onPolicyRequired is ignored.
     */
    private fun handleRemoteConfig() {
        if (isFirstRequestAds.getAndSet(true)) return
        activity?.let {
            if (AppConfigManager.getInstance().isShowUmp == true) {
                consentManager?.initReleaseConsent(responseListener = object :
                    OnConsentResponse {
                    override fun onPolicyRequired(isRequired: Boolean) {

                    }

                    override fun onResponse(errorMessage: String?) {
                        requestAds()
                    }
                })
            } else {
                requestAds()
            }
        }
    }

    private fun requestAds() {
        // Passes the fetched app-open flag to the resume helper before any splash ad request.
        BaseApplication.getAppResumeAdHelper()?.setRequestAppResumeValid(AppConfigManager.getInstance().isShowAppOpen == true)
        // A disabled interstitial marks its gate done at once, so the combine below does not wait
        // for it.
        if (AppConfigManager.getInstance().isShowInterSplash == true) {
            interstitialAdSplashHelper?.requestAds(InterstitialAdParam.Request)
        } else {
            interRequestCompleteFlow.value = true
        }
        if (AppConfigManager.getInstance().isShowBannerSplash == true) {
            // The banner view is attached before the request so the loaded ad has a place to
            // render.
            bannerAdHelper?.setBannerContentView(viewBinding.frAds)
            bannerAdHelper?.requestAds(BannerAdParam.Request)
        } else {
            // With the banner off, its container is hidden and the gate is marked done.
            viewBinding.lnContainerNative.gone()
            bannerRequestCompleteFlow.value = true

        }
        // combine emits the latest pair whenever either flag changes, and filter passes only true.
        // StateFlow drops repeated equal values and the flags only go from false to true, so the
        // block runs once. It is collected in the fragment's lifecycleScope.
        combine(bannerRequestCompleteFlow, interRequestCompleteFlow) { banner, inter ->
            banner && inter
        }.filter { it }.onEach {
            Log.e("TAG", "handleRemoteConfig: ")
            preloadAds()
            // Waits one second after both requests settle. If an interstitial is loaded, it is
            // shown and navigation waits for its callbacks; otherwise startAction runs directly.
            delay(1000)
            val adObject = interstitialAdSplashHelper?.interstitialAdValue
            if (adObject != null && interstitialAdSplashHelper != null) {
                interstitialAdSplashHelper?.requestAds(InterstitialAdParam.Show(adObject))
            } else {
                startAction()
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * On API 31 and above this checks BLUETOOTH_CONNECT, and below that BLUETOOTH. BLUETOOTH_ADMIN
     * is always checked, and POST_NOTIFICATIONS is added on API 33 and above. The method returns
     * true only when every checked permission is granted.
     */
    private fun checkPermission(): Boolean {
        val permissionBluetoothConnect: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionBluetoothConnect = ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            permissionBluetoothConnect =
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.BLUETOOTH
                )
        }
        val permissionBluetoothAdmin =
            ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_ADMIN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionNotifications = ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            return permissionBluetoothConnect == PackageManager.PERMISSION_GRANTED && permissionBluetoothAdmin == PackageManager.PERMISSION_GRANTED && permissionNotifications == PackageManager.PERMISSION_GRANTED
        }
        return (permissionBluetoothConnect == PackageManager.PERMISSION_GRANTED
                && permissionBluetoothAdmin == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Starts the shared interstitial loads, then preloads the native ad for whichever screen
     * startAction will pick, using the same branch order. The home case preloads no native ad.
     */
    private fun preloadAds() {
        handleInitInter()
        if (AppConfigManager.getInstance().languageCode?.isEmpty() == true || AppConfigManager.getInstance().isLanguageReopen == true) {
            context?.let {
                if (AppConfigManager.getInstance().isShowNativeLanguage2f == true) {
                    NativeUtils.requestLF01Alternate(
                        it,
                        "",
                        "YOUR_NATIVE_LANGUAGE_2F_AD_UNIT_ID"
                    )
                } else {
                    NativeUtils.requestNativeLFO1(it)
                }
            }
        } else if (AppConfigManager.getInstance().isOnboardingComplete == false || AppConfigManager.getInstance().isOnBoardingReopen == true) {
            context?.let {
                NativeUtils.requestNativeOnboarding1(it)
            }
        } else if (isShowPermission()) {
            context?.let {
                NativeUtils.requestNativePermission(it)
            }
        }
    }

    /**
     * The same condition as the permission branch of startAction, so preloadAds and navigation
     * agree on whether that screen comes next.
     */
    private fun isShowPermission(): Boolean {
        return !checkPermission() && (AppConfigManager.getInstance().isPermissionComplete == false || AppConfigManager.getInstance().isPermissionReopen == true)
    }

    /**
     * Most flags default to true when null. INTER_HOME and INTER_VIBRATE_CLEAN are different: they
     * are not loaded at all when their flag is null.
     */
    private fun handleInitInter() {
        AdsManager.loadInter(
            AdsManager.INTER_CLEAN_AGAIN,
            "YOUR_INTER_CLEAN_AGAIN_AD_UNIT_ID",
            AppConfigManager.getInstance().isShowInterCleanAgain ?: true
        )
        AdsManager.loadInter(
            AdsManager.INTER_BACK,
            "YOUR_INTER_BACK_AD_UNIT_ID",
            AppConfigManager.getInstance().isShowInterBack ?: true
        )
        AdsManager.loadInter(
            AdsManager.INTER_BLOWER,
            "YOUR_INTER_BLOWER_AD_UNIT_ID",
            AppConfigManager.getInstance().isShowInterBlower ?: true
        )
        AppConfigManager.getInstance().isShowInterHome?.let {
            AdsManager.loadInter(
                AdsManager.INTER_HOME,
                "YOUR_INTER_HOME_AD_UNIT_ID",
                it
            )
        }
        AdsManager.loadInter(
            AdsManager.INTER_DUST_REMOVE,
            "YOUR_INTER_DUST_REMOVE_AD_UNIT_ID",
            AppConfigManager.getInstance().isShowInterDustRemove ?: true
        )
        AdsManager.loadInter(
            AdsManager.INTER_WATER_REMOVE,
            "YOUR_INTER_WATER_REMOVE_AD_UNIT_ID",
            AppConfigManager.getInstance().isShowInterWaterRemove ?: true
        )
        AppConfigManager.getInstance().isShowInterVibrateRemove?.let {
            AdsManager.loadInter(
                AdsManager.INTER_VIBRATE_CLEAN,
                "YOUR_INTER_VIBRATE_CLEAN_AD_UNIT_ID",
                it
            )
        }
    }

    /**
     * Turns app-resume back on even when the splash view goes away without reaching startAction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BaseApplication.getAppResumeAdHelper()?.setEnableAppResumeOnScreen()
    }


}
