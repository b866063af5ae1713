/*
 * Drives the blower screen, which has three speed buttons, on and off buttons, a spinning blower
 * image and a banner ad. Turning on or off first shows the blower interstitial, and the state
 * change runs only from its close or failure callback, so it happens even when no ad is shown.
 * Turning on starts an endless rotation whose period follows the chosen speed and unpauses
 * VibrationServiceV2, starting the service if it is not alive. Turning off, opening the screen and
 * destroying it only set the service's pause flag. Back presses go through a separate interstitial
 * before the screen finishes.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.OnBackPressedCallback

import com.ads.admob.helper.banner.BannerAdConfig
import com.ads.admob.helper.banner.BannerAdHelper
import com.ads.admob.helper.banner.params.BannerAdParam
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivityBlowerBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.services.VibrationServiceV2
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Common
import com.pridatra.speakercleaner2.utils.Constants
import com.pridatra.speakercleaner2.utils.Helper

class BlowerActivityV2 : BaseActivity<ActivityBlowerBinding>() {
    /**
     * True between a completed turn-on and the next turn-off; the speed buttons use it to decide
     * whether to restart the animation.
     */
    var isRunning = false
    private var rotateAnimation: ObjectAnimator? = null
    /**
     * One hour, in milliseconds.
     */
    private val time:Long = Constants.HOURS_TIME
    /**
     * Speed level from 1 to 3; it is kept while the blower is stopped, so the next turn-on spins
     * at the last chosen speed.
     */
    private var speed = 1
    /**
     * Built on first access, which is handleRequestBanner during initViews.
     */
    private val bannerAdHelper: BannerAdHelper by lazy { initBannerAd() }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityBlowerBinding {
        return ActivityBlowerBinding::inflate
    }

    private fun initBannerAd(): BannerAdHelper {
        val config = BannerAdConfig(
            adUnitId = "ca-app-pub-0000000000000000/0000000000",
            canShowAds = AppConfigManager.getInstance().isShowBannerAll?:true,
            canReloadAds = true,
            adPlacement = "banner_all"
        )

        return BannerAdHelper(this, this, config)
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Pauses a service that may still be running from an earlier visit, so it stays silent
        // until the user turns the blower on.
        VibrationServiceV2.isPaused = true
        AnalyticsUtil.logEvent(AnalyticsUtil.BLOWER_VIEW)
        handleRequestBanner()
        handleClickListener()
        AdsManager.requestInter(this, this, AdsManager.INTER_BLOWER)
        // Both interstitials are requested here, before any button is pressed.
        AdsManager.requestInter(this, this, AdsManager.INTER_BACK)
    }

    private fun handleClickListener() {
        handleBack()
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.tvLow.setOnClickListener {
            // The animation restarts only when the blower is running and the speed actually
            // changes; otherwise only the stored speed and the highlight change. The other two
            // speed buttons follow the same rule.
            if (isRunning && speed != 1){
                startRotationAnimation(1)
            }
            speed = 1
            AnalyticsUtil.logEvent("blower_type_low")
            binding.tvLow.setBackgroundResource(R.drawable.bg_selected_blower)
            binding.tvMedium.setBackgroundResource(R.drawable.bg_unselected_blower)
            binding.tvHigh.setBackgroundResource(R.drawable.bg_unselected_blower)
        }
        binding.tvMedium.setOnClickListener {
            if (isRunning && speed != 2){
                startRotationAnimation(2)
            }
            speed = 2
            AnalyticsUtil.logEvent("blower_type_medium")
            binding.tvLow.setBackgroundResource(R.drawable.bg_unselected_blower)
            binding.tvMedium.setBackgroundResource(R.drawable.bg_selected_blower)
            binding.tvHigh.setBackgroundResource(R.drawable.bg_unselected_blower)
        }
        binding.tvHigh.setOnClickListener {
            if (isRunning && speed != 3){
                startRotationAnimation(3)
            }
            speed = 3
            AnalyticsUtil.logEvent("blower_type_high")
            binding.tvLow.setBackgroundResource(R.drawable.bg_unselected_blower)
            binding.tvMedium.setBackgroundResource(R.drawable.bg_unselected_blower)
            binding.tvHigh.setBackgroundResource(R.drawable.bg_selected_blower)
        }
        binding.btnTurnOn.setOnClickListener {
            if (Helper.isDoubleClick500ms()){
                return@setOnClickListener
            }

            AdsManager.showInterBlower(this, AdsManager.INTER_BLOWER, this,object : AdsManager.AdsListener{
                override fun onAdClose() {
                    // The next blower interstitial is requested before turning on, so a later tap
                    // has one to show.
                    AdsManager.requestInter(this@BlowerActivityV2, this@BlowerActivityV2, AdsManager.INTER_BLOWER)
                    handleButtonTurnOn()
                }

                override fun onAdFailed() {
                    // A failed ad is treated as a close, so turning on never depends on an ad
                    // being delivered.
                    onAdClose()
                }

            })
        }
        binding.btnTurnOff.setOnClickListener {
            if (Helper.isDoubleClick500ms()){
                return@setOnClickListener
            }
            AdsManager.showInterBlower(this, AdsManager.INTER_BLOWER, this,object : AdsManager.AdsListener{
                override fun onAdClose() {
                    AnalyticsUtil.logEvent("blower_button_off")
                    isRunning = false
                    binding.btnTurnOn.visibility = View.VISIBLE
                    binding.btnTurnOff.visibility = View.GONE
                    stopRotationAnimation()
                    stopVibration()
                }

                override fun onAdFailed() {
                    onAdClose()
                }
            })

        }
        binding.ivHtu.setOnClickListener {
            if (Helper.isDoubleClick()){
                return@setOnClickListener
            }
            AnalyticsUtil.logEvent(AnalyticsUtil.BLOWER_TUTORIAL)
            val intent = Intent(this, HowToUseActivityV2::class.java)
            startActivity(intent)
        }
    }

    private fun handleRequestBanner() {
        bannerAdHelper.setBannerContentView(binding.frAdsBottom)

        // Ads are requested only when the helper does not yet hold a banner view.
        if (bannerAdHelper.bannerAdView == null) {
            bannerAdHelper.requestAds(BannerAdParam.Request)
        }
    }
    private fun handleBack(){
        // The enabled callback replaces the default back action, so the screen finishes only from
        // the ad callbacks.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                AdsManager.showInterBlower(this@BlowerActivityV2, AdsManager.INTER_BACK, this@BlowerActivityV2,object : AdsManager.AdsListener{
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
    fun handleButtonTurnOn(){
        AnalyticsUtil.logEvent("blower_button_on")
        isRunning = true
        binding.btnTurnOn.visibility = View.GONE
        binding.btnTurnOff.visibility = View.VISIBLE
        startRotationAnimation(speed)
        strongVibrate()
    }

    override fun onResume() {
        super.onResume()
    }

    fun stopVibration() {
        VibrationServiceV2.isPaused = true
    }

    private fun startVibrateService(mode:Int){
        val intent = Intent(this, VibrationServiceV2::class.java)
        intent.putExtra("mode", mode)
        // The shared mode is set directly as well as passed as an extra. onStartCommand then
        // overwrites it from the extra, and a running loop applies it on its next cycle.
        VibrationServiceV2.selectMode = 2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    private fun strongVibrate(){
        VibrationServiceV2.isPaused = false
        // When the service is already alive, clearing isPaused above is enough to resume its loop
        // at its next 100 ms poll.
        if (!Common.isServiceAlive(this, VibrationServiceV2::class.java)) {
            startVibrateService(2)
        }
    }

    fun stopRotationAnimation() {
        rotateAnimation?.cancel()
        rotateAnimation = null
    }

    private fun startRotationAnimation(speed: Int) {
        // Cancelling the old animator first keeps two animators from rotating the same view.
        rotateAnimation?.cancel()
        // Duration is the time for one full turn: 3000 ms at speed 1, 1000 ms at speed 2 and 500
        // ms at speed 3. Unknown speeds fall back to 3000 ms.
        val duration = when(speed){
            1 ->{
                3000
            }
            2 ->{
                1000
            }
            3 ->{
                500
            }
            else -> {
                3000
            }
        }

        // Rotates from 0 to 360 degrees forever at a constant rate, and each repeat starts again
        // at 0, so the turn looks continuous.
        rotateAnimation = ObjectAnimator.ofFloat(binding.ivBlower, "rotation", 0f, 360f).apply {
            this.duration = duration.toLong()
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only pauses the service, which keeps running in the foreground while its loop polls.
        stopVibration()
        stopRotationAnimation()
    }
}
