/*
 * Runs the home screen: it shows a collapsible bottom banner, logs analytics, loads the home
 * interstitial on every resume, and opens one of four feature screens after that interstitial
 * closes or fails. A feature button stores its target in navigatePos and then calls
 * handleShowInter, so the field must be set before the ad is shown. navigate reads it only from
 * the ad callback. Back press shows a rating dialog when RatingUtils allows it. Otherwise it shows
 * an exit dialog whose exit action ends the whole process.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback

import com.ads.admob.helper.banner.BannerAdConfig
import com.ads.admob.helper.banner.BannerAdHelper
import com.ads.admob.helper.banner.params.BannerAdParam
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivityHomeBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Constants
import com.pridatra.speakercleaner2.utils.NativeUtils
import com.pridatra.speakercleaner2.utils.RatingUtils
import com.pridatra.speakercleaner2.utils.showExitAppDialog

import kotlin.system.exitProcess

class HomeActivityV2 : BaseActivity<ActivityHomeBinding>()  {


    /**
     * Lazy, so the helper and its config are built on first access in onViewBindingCreated, once
     * the activity exists; AppConfigManager is read at that moment.
     */
    private val bannerAdHelper: BannerAdHelper by lazy {
        initBannerAd()
    }

    /**
     * canShowAds falls back to true when the remote flag is null, so the banner shows unless the
     * flag is explicitly false.
     */
    private fun initBannerAd(): BannerAdHelper{
        val config = BannerAdConfig(
            adUnitId = "ca-app-pub-0000000000000000/0000000000",
            canShowAds = AppConfigManager.getInstance().isShowBannerCollapHome?:true,
            canReloadAds = true,
            adPlacement = "Banner_collap_home",
        )
        config.collapsibleGravity = "bottom"
        return BannerAdHelper(
            activity = this,
            lifecycleOwner = this,
            bannerAdConfig = config
        )
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityHomeBinding {
        return ActivityHomeBinding::inflate
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)

        initViews()

        // The container is attached on every creation, but a new request goes out only when the
        // helper holds no banner view yet.
        bannerAdHelper.setBannerContentView(binding.frAdsBottom)

        if (bannerAdHelper.bannerAdView == null) {
            bannerAdHelper.requestAds(BannerAdParam.Request)
        }
    }

    /**
     * Zeroes the timeInterBlower and timeInterSound values each time the home screen is created.
     */
    private fun resetInter(){
        AppConfigManager.getInstance().timeInterBlower = 0
        AppConfigManager.getInstance().timeInterSound = 0
    }

    private fun initViews() {

        resetInter()

        AnalyticsUtil.logEvent(AnalyticsUtil.HOME_VIEW)
        // The lambda returns true only when isShowNativeExit is exactly true; null counts as
        // false.
        NativeUtils.requestNativeExit(this) { AppConfigManager.getInstance().isShowNativeExit == true }

        handleShowRate()
        handleBack()
        clickListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from feature screens, so an INTER_HOME ad can be
        // ready for the next button press.
        AdsManager.requestInter(this, this, AdsManager.INTER_HOME)
    }

    private fun handleShowRate() {
        // The launching intent must carry isShowRate=true and RatingUtils must also agree; a
        // missing extra defaults to false.
        if (intent.getBooleanExtra("isShowRate", false)) {
            if (RatingUtils.shouldShowRateDone(this)) {
                RatingUtils.openRateDialog(this, binding.bgDim)
            }
        }
    }

    private fun clickListener() {
        Log.d("TAG==", AppConfigManager.getInstance().isShowInterHome.toString())
        binding.ivSettings.setOnClickListener {
            startActivity(Intent(this, SettingActivityV2::class.java))
        }

        binding.ivHtu.setOnClickListener {
            AnalyticsUtil.logEvent(AnalyticsUtil.HOME_TUTORIAL)
            startActivity(Intent(this, HowToUseActivityV2::class.java))
        }

        // For example, pressing lnBlower sets 4, so navigate opens BlowerActivityV2 once the ad
        // finishes.
        binding.btnWaterRemove.setOnClickListener {
            navigatePos = 1
            AnalyticsUtil.logEvent(AnalyticsUtil.HOME_WATER)
            handleShowInter()
        }

        binding.lnDustRemove.setOnClickListener {
            navigatePos = 2
            AnalyticsUtil.logEvent(AnalyticsUtil.HOME_DUSK)
            handleShowInter()

        }

        binding.lnVibrateCleaner.setOnClickListener {
            navigatePos = 3
            AnalyticsUtil.logEvent(AnalyticsUtil.HOME_VIBRATE)
            handleShowInter()

        }

        binding.lnBlower.setOnClickListener {
            navigatePos = 4
            AnalyticsUtil.logEvent(AnalyticsUtil.HOME_BLOWER)
            handleShowInter()

        }
    }

    /**
     * Keeps the last pressed button until the ad callback runs. It defaults to 1 (water removal).
     */
    private var navigatePos = 1
    /**
     * Navigation happens only inside the callback; onAdFailed delegates to onAdClose, so a failed
     * ad still opens the chosen screen.
     */
    private fun handleShowInter() {
        AdsManager.showInter(
            activity = this,
            interName = AdsManager.INTER_HOME,
            lifecycleOwner = this,
            callBack = object : AdsManager.AdsListener {
                override fun onAdClose() {
                    navigate()
                }
                override fun onAdFailed() {
                    onAdClose()
                }
            })
    }

    private fun navigate(){
        // 1 and 2 open the same activity and differ only in the TYPE_REMOVE extra; any value
        // outside 1–4 starts nothing.
        when (navigatePos) {
            1 ->  {
                startActivity(Intent(this@HomeActivityV2, SelectTypeRemoveActivityV2::class.java).putExtra(Constants.TYPE_REMOVE, Constants.TYPE_WATER))
            }
            2 -> {
                startActivity(Intent(this@HomeActivityV2, SelectTypeRemoveActivityV2::class.java).putExtra(Constants.TYPE_REMOVE, Constants.TYPE_DUST))
            }
            3 -> {
                startActivity(Intent(this@HomeActivityV2, VibrateCleanerActivityV2::class.java))
            }
            4 -> {
                startActivity(Intent(this@HomeActivityV2, BlowerActivityV2::class.java))
            }
        }
    }

    /**
     * Tied to this activity's lifecycle. A null isShowNativeExit means no native ad in the exit
     * dialog, and exitProcess(0) terminates the process rather than just finishing the activity.
     */
    private fun handleBack() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (RatingUtils.shouldShowRateOutApp(this@HomeActivityV2)) {
                    RatingUtils.openRateDialog(this@HomeActivityV2, binding.bgDim)
                } else {
                    this@HomeActivityV2.showExitAppDialog(
                        isShowAdNative = AppConfigManager.getInstance().isShowNativeExit ?: false,
                        lifecycleOwner = this@HomeActivityV2,
                        onExit = {
                            exitProcess(0)
                        }
                    )
                }
            }
        })
    }
}
