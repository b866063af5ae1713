/*
 * Plays a generated sine tone on the music stream for a 30-second cleaning run while showing
 * percent progress, then switches the screen to a finished state with clean-again and home
 * options. initViews reads the intent, scales the sample rate, sets up the screen and calls
 * generateAndPlayTone. That method's IO coroutine builds the sample buffer, starts the countdown
 * coroutine through startTimers and streams the buffer to the track. The two coroutines share
 * countdownDuration, isPaused and isRunning: the countdown ends the audio loop at zero, and
 * finishTime switches the UI only while isRunning is set. Stop, back and destroy release the track
 * and cancel the shared scope, and interstitial ads come before back, clean-again and home
 * navigation.
 */
package com.pridatra.speakercleaner2.ui.activity

import android.Manifest
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.audiofx.AudioEffect
import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.ads.admob.helper.banner.BannerAdConfig
import com.ads.admob.helper.banner.BannerAdHelper
import com.ads.admob.helper.banner.params.BannerAdParam
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseActivity
import com.pridatra.speakercleaner2.databinding.ActivityCleaningBinding
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Common
import com.pridatra.speakercleaner2.utils.Constants
import com.pridatra.speakercleaner2.utils.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.sin

class AutoCleaningActivityV2 : BaseActivity<ActivityCleaningBinding>() {
    /**
     * Created inside generateAndPlayTone's coroutine and set to null on release, so every use goes
     * through a safe call.
     */
    private var audioTrack: AudioTrack? = null
    /**
     * Bound to the track's audio session and released with the track in each teardown path.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Set once the samples are ready and cleared on teardown; stopPlayback does nothing unless it
     * is true.
     */
    private var isPlaying = false
    /**
     * Speed choice from the intent, default 1; handleSampleRate multiplies the base rate by 1, 2
     * or 3 and leaves any other value at the base rate.
     */
    private var typeSelect = 1
    /**
     * Incremented on each progress update and zeroed by stopTimer.
     */
    private var timerValue = 0
    /**
     * Seconds left in the run, reset to 30 for each run; the audio loop stops writing once it is
     * zero or below.
     */
    private var countdownDuration = 30.0
    /**
     * True while a countdown owns the run; it keeps startTimers from launching a second countdown
     * and lets finishTime and stopTimer act only while it is set.
     */
    private var isRunning = false
    /**
     * Polled by both coroutines, which sleep in 100 ms steps instead of writing audio or counting
     * down while it is set.
     */
    private var isPaused = false
    /**
     * Cleaning kind from the intent; any value other than TYPE_WATER gets the dust images and the
     * DUSK analytics events.
     */
    var typeRemove = Constants.TYPE_WATER
    /**
     * Main dispatcher with a SupervisorJob, so one failing child does not cancel the other; both
     * children run on IO. A cancelled scope cannot launch again, and every path that cancels it
     * also ends the activity.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Holds the base rate until handleSampleRate scales it; generateAndPlayTone resets it to the
     * base rate if the track rejects the scaled value.
     */
    private var sampleRate = Constants.SAMPLE_RATE

    override fun getBindingInflater(): (LayoutInflater) -> ActivityCleaningBinding {
        return ActivityCleaningBinding::inflate
    }

    /**
     * Built on first access, which happens in handleRequestBanner during initViews.
     */
    private val bannerAdHelper: BannerAdHelper by lazy {
        initBannerAd()
    }

    /**
     * canShowAds falls back to true when the config value is null.
     */
    private fun initBannerAd(): BannerAdHelper {
        return BannerAdHelper(
            activity = this,
            lifecycleOwner = this,
            bannerAdConfig = BannerAdConfig(
                adUnitId = "YOUR_BANNER_AD_UNIT_ID",
                canShowAds = AppConfigManager.getInstance().isShowBannerAll ?: true,
                isCollapsible = true,
                adPlacement = "banner_all"
            )
        )
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        super.onViewBindingCreated(savedInstanceState)
        initViews()
    }


    /**
     * Order matters: the intent is read before the log, sample-rate and UI steps use typeSelect
     * and typeRemove. The permission request does not wait for an answer, so the tone starts right
     * after it.
     */
    private fun initViews() {
        handleBack()
        handleGetIntent()
        handleLogEvent(Constants.ACTION_CLEANING, typeRemove)
        handleSampleRate()
        handleCustomInitialUI()
        requestPermissions(arrayOf(Manifest.permission.MODIFY_AUDIO_SETTINGS), 10)
        generateAndPlayTone()
        handleClickListener()
        handleRequestBanner()
    }

    /**
     * Requests a banner only when the helper holds no ad view yet.
     */
    private fun handleRequestBanner() {
        bannerAdHelper.setBannerContentView(binding.frAdsBottom)
        if (bannerAdHelper.bannerAdView == null) {
            bannerAdHelper.requestAds(BannerAdParam.Request)
        }
    }

    /**
     * Runs on every resume and uses the same keys that the back, home and clean-again handlers
     * later pass to showInter.
     */
    override fun onResume() {
        super.onResume()
        AdsManager.requestInter(this,this,AdsManager.INTER_CLEAN_AGAIN)
        AdsManager.requestInter(this,this,AdsManager.INTER_BACK)
    }

    /**
     * Multiplies the current field, so it must run only once per activity. For example, typeSelect
     * 2 doubles the base rate, and because the samples are computed against the base rate, the
     * tone plays at twice the pitch.
     */
    private fun handleSampleRate() {
        when (typeSelect) {
            1 -> sampleRate *= 1
            2 -> sampleRate *= 2
            3 -> sampleRate *= 3
        }
    }

    /**
     * System back and the on-screen back arrow both arrive here. Audio is stopped and the scope
     * cancelled before the ad is shown, and the activity finishes whether the ad closes or fails.
     */
    private fun handleBack() {
        onBackPressedDispatcher.addCallback(
            this@AutoCleaningActivityV2,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    stopTone()
                    scope.cancel()
                    AdsManager.showInter(this@AutoCleaningActivityV2,AdsManager.INTER_BACK,this@AutoCleaningActivityV2,object : AdsManager.AdsListener{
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
     * Chooses the start images by cleaning kind and by the device type from Common. Water shows
     * the animation and the dark overlay, while dust hides them; the device image is visible in
     * both cases.
     */
    private fun handleCustomInitialUI() {
        when (typeRemove) {
            Constants.TYPE_WATER -> {
                binding.animWater.playAnimation()
                binding.animWater.visibility = View.VISIBLE
                binding.imgDevicesRemove.visibility = View.VISIBLE
                if (Common.getTypeDevices(this) == Constants.TYPE_SPEAKER) {
                    binding.imgDevicesRemove.setImageResource(R.drawable.img_water_core_remove)
                } else {
                    binding.imgDevicesRemove.setImageResource(R.drawable.img_head_phone_dialog)
                }
                binding.imgBlackTrans.visibility = View.VISIBLE
            }

            else -> {
                binding.imgBlackTrans.visibility = View.INVISIBLE
                binding.animWater.visibility = View.INVISIBLE
                binding.imgDevicesRemove.visibility = View.VISIBLE
                if (Common.getTypeDevices(this) == Constants.TYPE_SPEAKER) {
                    binding.imgDevicesRemove.setImageResource(R.drawable.img_dust_remove)
                } else {
                    binding.imgDevicesRemove.setImageResource(R.drawable.img_head_phone_dust)
                }
            }
        }
    }

    /**
     * Each button ignores taps that Helper reports as double clicks.
     */
    private fun handleClickListener() {
        binding.ivBack.setOnClickListener {
            if (!Helper.isDoubleClick()) {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // Stop closes the screen with no ad, after releasing the audio and cancelling both
        // coroutines.
        binding.tvStop.setOnClickListener {
            if (!Helper.isDoubleClick()) {
                handleLogEvent(Constants.ACTION_CLEAN_STOP, typeRemove)
                stopTone()
                scope.cancel()
                finish()
            }
        }

        //click continue
        binding.tvContinue.setOnClickListener {
            if (!Helper.isDoubleClick500ms()){
                handleLogEvent(Constants.ACTION_CLEAN_CONTINUE, typeRemove)
                resumePlayback()
            }
        }

        //click clean again
        binding.tvCleanAgain.setOnClickListener {
            if (!Helper.isDoubleClick500ms()) {
                // onAdFailed forwards to onAdClose, so the new run starts whether or not an ad was
                // shown.
                AdsManager.showInter(this,AdsManager.INTER_CLEAN_AGAIN,this,object : AdsManager.AdsListener{
                    override fun onAdClose() {
                        handleLogEvent(Constants.ACTION_SUCCESS_CLEAN, typeRemove)
                        resetPlayback()
                    }

                    override fun onAdFailed() {
                        onAdClose()
                    }
                })
            }
        }


        //click back to home
        binding.tvBackToHome.setOnClickListener {
            if (!Helper.isDoubleClick()) {
                handleLogEvent(Constants.ACTION_SUCCESS_HOME, typeRemove)
                AdsManager.showInter(this,AdsManager.INTER_BACK,this,object : AdsManager.AdsListener{
                    override fun onAdClose() {
                        handleBackToHome()
                    }

                    override fun onAdFailed() {
                        onAdClose()
                    }
                })

            }
        }
    }

    /**
     * Water runs add one to the stored timeRateDone count, treating null as 0, and ask the home
     * screen to show the rating prompt. finishAffinity then closes this task's activities so that
     * home remains.
     */
    private fun handleBackToHome() {
        val intent = Intent(this, HomeActivityV2::class.java)
        if (typeRemove == Constants.TYPE_WATER) {
            val homeOpen = AppConfigManager.getInstance().timeRateDone ?: 0
            AppConfigManager.getInstance().timeRateDone = homeOpen + 1
            intent.putExtra("isShowRate", true)
        }
        startActivity(intent)
        finishAffinity()
    }


    /**
     * Missing extras fall back to speed 1 and water cleaning.
     */
    private fun handleGetIntent() {
        typeSelect = intent.getIntExtra(Constants.SELECT_TYPE, 1)
        typeRemove = intent.getStringExtra(Constants.TYPE_REMOVE) ?: Constants.TYPE_WATER
    }


    /**
     * Starts a run by resetting the countdown to 30 seconds; track setup and streaming happen on
     * IO so the main thread never waits on write.
     */
    private fun generateAndPlayTone() {
        countdownDuration = 30.0
        // Generate and play the tone on a background coroutine
        scope.launch(Dispatchers.IO) {
            ensureActive()
            val sampleRate =
                this@AutoCleaningActivityV2.sampleRate // Sample rate for playing through the phone
            try {
                // Builds a streaming mono 16-bit track with the smallest buffer the platform
                // reports for this rate.
                audioTrack = AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    AudioTrack.getMinBufferSize(
                        sampleRate,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT
                    ),
                    AudioTrack.MODE_STREAM
                )
            } catch (e: IllegalArgumentException) {
                // If the scaled rate is rejected, the field falls back to the base rate and the
                // track is built again. numSamples below reads the field, so the buffer length
                // follows the fallback.
                this@AutoCleaningActivityV2.sampleRate = Constants.SAMPLE_RATE
                audioTrack = AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    this@AutoCleaningActivityV2.sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    AudioTrack.getMinBufferSize(
                        this@AutoCleaningActivityV2.sampleRate,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT
                    ),
                    AudioTrack.MODE_STREAM
                )
            }
            // 30 seconds at the track's rate of a sine wave computed for a 200 Hz tone at 44100 Hz
            val numSamples = 30 * this@AutoCleaningActivityV2.sampleRate
            // The whole run is allocated at once: at a rate of 48000, that is 1,440,000 shorts,
            // about 2.9 MB.
            val samples = ShortArray(numSamples)
            // Each value is a full-scale sine, so it stays within ±32767 and the conversion to
            // Short never wraps.
            for (i in 0 until numSamples) {
                // The step is 2π·200/44100 ≈ 0.0285 rad per sample. The pitch follows the track
                // rate: at 88200 the same samples play as 400 Hz.
                samples[i] = (Short.MAX_VALUE * sin(i * (2 * PI * 200 / Constants.SAMPLE_RATE))).toInt()
                    .toShort()
            }
            // Marked as playing before the track starts, so stopPlayback can tear it down from
            // this point on.
            isPlaying = true
            // The 30-second count starts when the samples are ready, not when the screen opens.
            startTimers() //start the countdown in a separate coroutine
            try {
                // A null track gives session 0. The enhancer is attached only to a valid session,
                // and an UnsupportedOperationException leaves the tone without the boost.
                val sessionId = audioTrack?.audioSessionId ?: 0
                if (sessionId != AudioEffect.ERROR) {
                    val loudnessEnhancer = LoudnessEnhancer(sessionId)
                    this@AutoCleaningActivityV2.loudnessEnhancer = loudnessEnhancer
                    // The gain is in millibels: 6000 mB is +60 dB.
                    loudnessEnhancer.setTargetGain(6000)
                    loudnessEnhancer.enabled = true
                }
            } catch (e: UnsupportedOperationException) {
                // Loudness enhancement is not available; play without it
            }
            // play is called only on an initialized track; otherwise the state check below skips
            // every write.
            if (audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
                audioTrack?.play()
            }

            var start = 0
            val bufferSize = 1024
            // Streams the buffer in 1024-sample chunks. In stream mode, write blocks until the
            // chunk is queued, so the loop moves at playback speed. Example: 1,440,000 samples
            // give 1406 full chunks, and the last chunk is clipped to 256 samples.
            while (start < samples.size) {
                // Stop, back and destroy cancel the scope, which ends the loop here.
                ensureActive()
                // The position is kept while paused, so playback continues from the same sample.
                if (isPaused) {
                    delay(100)
                    continue
                }
                var end = start + bufferSize
                if (end > samples.size) end = samples.size
                if (audioTrack?.state != AudioTrack.STATE_UNINITIALIZED) {
                    if (audioTrack?.playState != AudioTrack.PLAYSTATE_STOPPED) {
                        audioTrack?.write(samples, start, end - start)
                    }
                }
                // The loop ends at whichever comes first: the countdown reaching zero or the last
                // chunk being written.
                if (countdownDuration <= 0) break
                start = end
            }
            // Reached only when the loop ends normally. Cancellation leaves through an exception,
            // and in each cancel path stopTone has already released the track.
            if (audioTrack?.state != AudioTrack.STATE_UNINITIALIZED) {
                if (audioTrack?.playState != AudioTrack.PLAYSTATE_STOPPED) {
                    audioTrack?.stop()
                    audioTrack?.release()
                }
            }
            loudnessEnhancer?.release()
            // If the countdown already finished the run, isRunning is false and this call does
            // nothing.
            finishTime()
            onPlaybackEnded()
            isPlaying = false
            audioTrack = null
        }
    }

    // No-op hook run when playback ends
    private fun onPlaybackEnded() {

    }

    /**
     * Order: the UI returns to the cleaning state, the current track and timer are torn down, and
     * then a fresh run builds a new track.
     */
    fun resetPlayback() {
        handleResumePlayBack()
        stopPlayback()
        generateAndPlayTone()
    }

    /**
     * The flag is set before the track pauses, so both coroutines hold at their next check.
     */
    private fun pausePlayback() {
        isPaused = true
        audioTrack?.pause()
        handlePausePlayBack()
    }

    /**
     * Clears the flag and restarts an initialized track; both coroutines continue within 100 ms.
     */
    private fun resumePlayback() {
        isPaused = false
        if (audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
            audioTrack?.play()
        }
        handleResumePlayBack()
    }

    private fun handleResumePlayBack() {
        if (typeRemove == Constants.TYPE_WATER) {
            binding.animWater.visibility = View.VISIBLE
        }
        binding.tvStatusClean.text = getString(R.string.txt_cleaning)
        binding.tvStop.visibility = View.VISIBLE
        binding.tvContinue.visibility = View.INVISIBLE
        binding.tvCleanAgain.visibility = View.INVISIBLE
        binding.tvBackToHome.visibility = View.INVISIBLE
    }

    private fun handlePausePlayBack() {
        binding.tvStop.visibility = View.VISIBLE
        binding.tvBackToHome.visibility = View.INVISIBLE
        binding.tvCleanAgain.visibility = View.INVISIBLE
        binding.tvContinue.visibility = View.VISIBLE
    }

    /**
     * End-of-run buttons: stop and continue are hidden, while clean again and home are shown.
     */
    private fun handleFinish() {
        binding.tvStop.visibility = View.INVISIBLE
        binding.tvBackToHome.visibility = View.VISIBLE
        binding.tvCleanAgain.visibility = View.VISIBLE
        binding.tvContinue.visibility = View.INVISIBLE
    }

    /**
     * Guarded by isPlaying, so a repeat call, or a call before the samples are ready, does
     * nothing. stopTimer sets the countdown to 0, which also makes a running audio loop exit at
     * its next check.
     */
    private fun stopPlayback() {
        if (isPlaying) {
            audioTrack?.stop()
            audioTrack?.release()
            loudnessEnhancer?.release()
            stopTimer()
            onPlaybackEnded()
            isPlaying = false
            audioTrack = null
        }
    }

    /**
     * Called by the timer at 100 percent and by the audio coroutine when its loop ends. Only the
     * caller that finds isRunning set logs success and switches the UI, and the UI work is posted
     * to the main thread because both callers run on IO.
     */
    private fun finishTime() {
        if (isRunning) {
            isRunning = false
            countdownDuration = 0.0
            runOnUiThread {
                handleLogEvent(Constants.ACTION_SUCCESS, typeRemove)
                binding.tvPercent.text = "100 %"
                binding.tvStatusClean.text = getString(R.string.clean_success)
                if (Common.getTypeDevices(this) == Constants.TYPE_SPEAKER) {
                    binding.imgDevicesRemove.setImageResource(R.drawable.img_dust_remove_clear)
                }
                binding.animWater.visibility = View.GONE
                handleFinish()
            }
        }
    }

    /**
     * Ends the count with 0 seconds left. updateTimerUI then shows 100 %, but its finishTime call
     * finds isRunning false, so no success event is logged.
     */
    private fun stopTimer() {
        if (isRunning) {
            isRunning = false
            timerValue = 0
            countdownDuration = 0.0
            updateTimerUI()
        }
    }

    /**
     * Percent is elapsed time over 30 seconds, truncated: 29 seconds left gives 3 %, 15 left gives
     * 50 %, and 0 left gives 100 % and calls finishTime. The text is posted to the main thread
     * because this runs on IO.
     */
    private fun updateTimerUI() {
        val percentComplete = (((30.0 - countdownDuration) / 30.0) * 100).toInt()
        if (percentComplete == 100) {
            finishTime()
        }
        runOnUiThread {
            binding.tvPercent.text = "$percentComplete %"
        }
        timerValue++
    }

    /**
     * Launches at most one countdown per run. Each pass updates, waits a second, then subtracts
     * one; starting from 30, it shows 0 % first, reaches 100 % on the 31st update and exits when
     * the value drops to -1.
     */
    private fun startTimers() {
        if (!isRunning) {
            isRunning = true
            scope.launch(Dispatchers.IO) {
                while (countdownDuration >= 0) {
                    if (isPaused) {
                        delay(100)
                        continue
                    }
                    updateTimerUI() // Update the display
                    delay(1000)
                    countdownDuration -= 1.0
                }
            }
        }
    }


    /**
     * Used by stop, back and destroy before the scope is cancelled. If stop throws
     * IllegalStateException, the trace is printed and the fields are left unchanged.
     */
    private fun stopTone() {
        try {
            audioTrack?.stop()
            audioTrack?.release()
            loudnessEnhancer?.release()
            isPlaying = false
            audioTrack = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps an action and a cleaning kind to one analytics event: water picks the WATER event and
     * any other kind the DUSK one. An action not listed here logs nothing.
     */
    fun handleLogEvent(action: String, typeRemove: String) {
        when (action) {
            Constants.ACTION_CLEAN_STOP -> {
                if (typeRemove == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_CLEANING_STOP)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_CLEANING_STOP)
                }

            }

            Constants.ACTION_SUCCESS -> {
                if (typeRemove == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_SUCCESS)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_SUCCESS)
                }
            }

            Constants.ACTION_CLEAN_CONTINUE -> {
                if (typeRemove == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent("water_cleaning_pause_continue")
                } else {
                    AnalyticsUtil.logEvent("dusk_cleaning_pause_continue")
                }

            }

            Constants.ACTION_SUCCESS_HOME -> {
                if (typeRemove == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_SUCCESS_HOME)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_SUCCESS_HOME)
                }

            }

            Constants.ACTION_CLEANING -> {
                if (typeRemove == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_CLEANING)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_CLEANING)
                }

            }

            Constants.ACTION_SUCCESS_CLEAN -> {
                if (typeRemove == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_SUCCESS_CLEAN)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_SUCCESS_CLEAN)
                }

            }

            Constants.ACTION_CLEAN -> {
                if (typeRemove == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent(AnalyticsUtil.WATER_CLEAN)
                } else {
                    AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_CLEAN)
                }

            }

            Constants.ACTION_CLEAN_PAUSE -> {
                if (typeRemove == Constants.TYPE_WATER) {
                    AnalyticsUtil.logEvent("water_cleaning_pause_pause")
                } else {
                    AnalyticsUtil.logEvent("dusk_cleaning_pause_pause")
                }

            }

        }
    }


    /**
     * Audio is stopped and both coroutines cancelled before the base class tears down.
     */
    override fun onDestroy() {
        stopTone()
        scope.cancel()
        super.onDestroy()
    }


}
