/*
 * Runs a vibration-based speaker cleaning screen in which the user picks a normal or strong mode,
 * starts a run, and watches a percentage climb over 15 seconds until a success state appears. The
 * activity does not vibrate itself: it starts VibrationServiceV2 if it is not alive and then
 * steers it through that service's shared static fields, isPaused and selectMode. A CountDownTimer
 * drives the progress text, and stopping, going back or destroying the activity cancels it and
 * pauses or stops the service. Interstitial ads are shown before starting, before cleaning again
 * and before leaving, and each flow continues whether the ad closes or fails.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.ads.admob.helper.banner.BannerAdConfig
import com.ads.admob.helper.banner.BannerAdHelper
import com.ads.admob.helper.banner.params.BannerAdParam
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivityVibrateCleanerBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.services.VibrationServiceV2
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Common
import com.pridatra.speakercleaner2.utils.Helper
import com.pridatra.speakercleaner2.utils.gone

class VibrateCleanerActivityV2 : BaseActivity<ActivityVibrateCleanerBinding>() {

    /**
     * Blocks mode switching while a run is active; set in startVibration and cleared in
     * stopVibration.
     */
    private var isRunning = false // Flag to check if vibration is running
    /**
     * Copied into VibrationServiceV2.selectMode, or passed as the start extra, when a run begins.
     */
    private var selectMode = 1 // 1: normal , 2: strong
    /**
     * Progress counter shown in tvPercent, reset to 0 at the start of each run and raised on each
     * timer tick.
     */
    private var previous = 0  // previous value represents percentage of cleaning effect
    /**
     * Holds the active progress timer so that stopVibration and a new run can cancel it before its
     * onFinish shows success.
     */
    private var timer: CountDownTimer? = null
    private var typeClick = 1 // 0: no start, type 1: start
    private var startClick = 0

    /**
     * Built lazily, so the helper is first created when handleRequestBanner touches it during
     * onViewBindingCreated.
     */
    private val bannerAdHelper: BannerAdHelper by lazy { initBannerAd() }
    private fun initBannerAd(): BannerAdHelper {
        return BannerAdHelper(
            this, this, BannerAdConfig(
                adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                canShowAds = AppConfigManager.getInstance().isShowBannerAll ?: true,
                canReloadAds = true,
                adPlacement = "banner_all",
            )
        )
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityVibrateCleanerBinding
        = ActivityVibrateCleanerBinding::inflate

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        initViews()
        handleRequestBanner()
        // Preloading here lets the later showInter calls find an ad ready for each of the three
        // placements.
        handleRequestInter()
    }

    private fun handleRequestBanner() {
        bannerAdHelper.setBannerContentView(binding.frAdsBottom)
        // Requests a new banner only when the helper holds no view yet, so repeated calls do not
        // reload one already in place.
        if(bannerAdHelper.bannerAdView == null) {
            bannerAdHelper.requestAds(BannerAdParam.Request)
        }
    }

    private fun handleRequestInter(){
        AdsManager.requestInter(this, this, AdsManager.INTER_CLEAN_AGAIN)
        AdsManager.requestInter(this, this, AdsManager.INTER_VIBRATE_CLEAN)
        AdsManager.requestInter(this, this, AdsManager.INTER_BACK)
    }


    private fun initViews() {
        handleBack()
        // Sets the shared pause flag so the service starts out idle until a run explicitly clears
        // it.
        VibrationServiceV2.isPaused = true // Default set mode clean is stop

        AnalyticsUtil.logEvent(AnalyticsUtil.VIBRATE_VIEW)

        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.lnNormal.setOnClickListener {
            if (!isRunning) {
                selectMode = 1
                AnalyticsUtil.logEvent("vibrate_type_normal")
                binding.lnNormal.setBackgroundResource(R.drawable.bg_normal_active)
                binding.lnStrongRemove.setBackgroundResource(R.drawable.custom_water_headphone)
                AnalyticsUtil.logEvent("vibrate_type_switch_normal")
            }
        }

        binding.lnStrongRemove.setOnClickListener {
            if (!isRunning) {
                selectMode = 2
                AnalyticsUtil.logEvent("vibrate_type_switch_strong")
                AnalyticsUtil.logEvent("vibrate_type_strong")
                binding.lnStrongRemove.setBackgroundResource(R.drawable.bg_normal_active)
                binding.lnNormal.setBackgroundResource(R.drawable.custom_water_headphone)
            }
        }

        binding.btnCleanSpeaker.setOnClickListener {
            // Taps less than 500 ms apart are ignored, which keeps a double tap from showing two
            // ads or starting two runs.
            if (!Helper.isDoubleClick500ms()) {
                AnalyticsUtil.logEvent(AnalyticsUtil.VIBRATE_CLEAN)
                AdsManager.showInter(this, AdsManager.INTER_VIBRATE_CLEAN, this, object : AdsManager.AdsListener {
                    // Requests the same placement again after showing it, so the next tap has an
                    // ad to show, then starts the run.
                    override fun onAdClose() {
                        AdsManager.requestInter(this@VibrateCleanerActivityV2, this@VibrateCleanerActivityV2, AdsManager.INTER_VIBRATE_CLEAN)
                        handleStartButtonClick()
                    }

                    override fun onAdFailed() {
                        // A failed ad follows the same path as a closed one, so the run still
                        // starts without an ad.
                        onAdClose()
                    }
                })
            }
        }
        binding.tvCleanAgain.setOnClickListener {
            if (!Helper.isDoubleClick500ms()){
                AnalyticsUtil.logEvent(AnalyticsUtil.VIBRATE_CLEAN_AGAIN)
                AdsManager.showInter(this, AdsManager.INTER_CLEAN_AGAIN, this, object : AdsManager.AdsListener {
                    override fun onAdClose() {
                        AdsManager.requestInter(this@VibrateCleanerActivityV2, this@VibrateCleanerActivityV2, AdsManager.INTER_CLEAN_AGAIN)
                        // resetUI must run first because the finished state hid lnTool and the
                        // start button, and startVibration does not restore them.
                        resetUI()
                        handleStartButtonClick()
                    }
                    override fun onAdFailed() {
                        onAdClose()
                    }
                })
            }
        }

        binding.tvBackToHome.setOnClickListener {
            AnalyticsUtil.logEvent(AnalyticsUtil.VIBRATE_HOME)
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnStop.setOnClickListener {
            AnalyticsUtil.logEvent(AnalyticsUtil.VIBRATE_STOP)
            stopVibration()
        }
        binding.ivHtu.setOnClickListener {
            if (!Helper.isDoubleClick()) {
                AnalyticsUtil.logEvent(AnalyticsUtil.VIBRATE_TUTORIAL)
                startActivity(
                    Intent(
                        this,
                        HowToUseActivityV2::class.java
                    )
                )
            }
        }
    }

    private fun handleBack() {
        // Registered with this activity as lifecycle owner, so both the toolbar arrow and
        // tvBackToHome go through this callback via onBackPressedDispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Cancels the timer and pauses the service, then stops the service outright before
                // the exit ad, so no vibration continues while the ad is shown.
                stopVibration()
                stopService(Intent(this@VibrateCleanerActivityV2, VibrationServiceV2::class.java))
                AdsManager.showInter(
                    this@VibrateCleanerActivityV2,
                    AdsManager.INTER_BACK,
                    this@VibrateCleanerActivityV2,
                    object : AdsManager.AdsListener {
                        override fun onAdClose() {
                            finish()
                        }

                        override fun onAdFailed() {
                            onAdClose()
                        }
                    })
            }
        })
    }

    /**
     * Returns the screen from the finished state to the idle layout with the mode panel and start
     * button visible.
     */
    fun resetUI() {
        binding.lnTool.visibility = View.VISIBLE
        binding.tvCleanAgain.visibility = View.GONE
        binding.tvBackToHome.visibility = View.GONE
        binding.tvPercent.visibility = View.GONE
        binding.tvStatusClean.visibility = View.GONE
        binding.btnCleanSpeaker.visibility = View.VISIBLE
        binding.btnStop.visibility = View.GONE
    }

    fun handleStartButtonClick() {
        startVibration()
    }

    /**
     * Swaps the start button for the stop button and marks the run active before the chosen mode
     * starts the service and timer.
     */
    private fun startVibration() {
        binding.tvContent.visibility = View.VISIBLE
        binding.tvStatusClean.text = getString(R.string.txt_cleaning)
        binding.btnCleanSpeaker.visibility = View.GONE
        binding.btnStop.visibility = View.VISIBLE
        isRunning = true // Set flag to true
        typeClick = 1
        if (selectMode == 1) {
            normalVibrate()
        } else {
            strongVibrate()
        }
        startClick = 1
    }

    /**
     * Cancelling the timer prevents onFinish, so a stopped run never reaches the success state,
     * and the service is only paused here, not stopped.
     */
    private fun stopVibration() {
        isRunning = false // Set flag to false
        VibrationServiceV2.isPaused = true
        binding.tvContent.visibility = View.GONE
        binding.tvPercent.visibility = View.GONE
        binding.tvStatusClean.visibility = View.GONE
        binding.btnCleanSpeaker.visibility = View.VISIBLE
        binding.btnStop.visibility = View.GONE
        typeClick = 0
        startClick = 0
        timer?.cancel()
    }

    private fun normalVibrate() {
        previous = 0
        binding.tvPercent.text = "0 %"
        binding.tvPercent.visibility = View.VISIBLE
        binding.tvStatusClean.visibility = View.VISIBLE


        // Cancels any earlier timer so two timers never update previous at the same time.
        timer?.cancel()
        VibrationServiceV2.isPaused = false
        // If the service is already running from an earlier run, only the shared mode field
        // changes; otherwise it is started with mode 1 in the intent.
        if (Common.isServiceAlive(
                this,
                VibrationServiceV2::class.java
            )
        ) { // case when user press button normal, then next press next continue press button strong
            VibrationServiceV2.selectMode = 1
        } else {
            VibrationServiceV2.selectMode = 1
            startVibrateService(1)
        }
        // A 15000 ms run ticking every 300 ms gives about 50 ticks of 2 each, so the text climbs
        // to roughly 100 before onFinish.
        timer = object : CountDownTimer(15000L, 300) {
            override fun onTick(millisUntilFinished: Long) {
                previous += 2
                binding.tvPercent.text = "$previous %"
            }

            override fun onFinish() {
                AnalyticsUtil.logEvent(AnalyticsUtil.VIBRATE_CLEAN_SUCCESS)
                // Pauses the service at the end of the run but leaves it alive, so a clean-again
                // run can reuse it through the isAlive branch.
                VibrationServiceV2.isPaused = true
                binding.tvStatusClean.text = getString(R.string.clean_success)
                // Always shows 100 because the tick count is not guaranteed to reach exactly 100.
                binding.tvPercent.text = "100 %"
                binding.tvContent.gone()
                binding.lnTool.visibility = View.GONE
                binding.tvCleanAgain.visibility = View.VISIBLE
                binding.tvBackToHome.visibility = View.VISIBLE
            }
        }
        timer?.start()
    }

    private fun strongVibrate() {
        previous = 0
        binding.tvPercent.text = "0 %"
        binding.tvPercent.visibility = View.VISIBLE
        binding.tvStatusClean.visibility = View.VISIBLE


        VibrationServiceV2.isPaused = false
        // Same start-or-reuse check as normalVibrate, with mode 2.
        if (Common.isServiceAlive(this, VibrationServiceV2::class.java)) {
            VibrationServiceV2.selectMode = 2
        } else {
            startVibrateService(2)
            VibrationServiceV2.selectMode = 2
        }
        timer?.cancel()
        timer = object :
            CountDownTimer(15000L, 150) {
            override fun onTick(millisUntilFinished: Long) {
                previous += 1
                binding.tvPercent.text = "$previous %"
            }

            override fun onFinish() {
                VibrationServiceV2.isPaused = true
                AnalyticsUtil.logEvent(AnalyticsUtil.VIBRATE_CLEAN_SUCCESS)
                binding.tvStatusClean.text = getString(R.string.clean_success)
                binding.tvPercent.text = "100 %"
                binding.tvContent.gone()
                binding.lnTool.visibility = View.GONE
                binding.tvCleanAgain.visibility = View.VISIBLE
                binding.tvBackToHome.visibility = View.VISIBLE
            }
        }

        timer?.start()
    }

    private fun startVibrateService(mode: Int) {
        val serviceIntent = Intent(this, VibrationServiceV2::class.java).apply {
            putExtra("mode", mode)
        }
        // From Android O onward, a service started from the app must be started as a foreground
        // service, so the newer call is used on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer and pauses the service before stopping it, so the service does not
        // keep running after the screen is gone.
        stopVibration()
        stopService(Intent(this, VibrationServiceV2::class.java))
    }
}
