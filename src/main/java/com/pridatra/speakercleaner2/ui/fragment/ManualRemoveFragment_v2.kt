/*
 * Runs a timed tone session: a 200 Hz sine tone plays for up to 30 seconds through an AudioTrack
 * boosted by a LoudnessEnhancer, and the rotary knob sets its pitch. generateAndPlayTone builds
 * the samples and streams them on an IO coroutine. startTimers runs a one-second countdown in the
 * same scope, and finishTime is the only path to the success screen, whichever of the two ends
 * first. The buttons move the screen between its start, running (Stop), stopped (Continue) and
 * finished (Clean Again) states; starting and Clean Again first show an interstitial ad and begin
 * the session when it closes or fails. The flags and countdownDuration are shared between the main
 * thread and both coroutines, and a cancelled scope must be replaced before the next session
 * launches.
 */
package com.pridatra.speakercleaner2.ui.fragment

import android.Manifest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.audiofx.AudioEffect
import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.common.base.BaseFragment
import com.pridatra.speakercleaner2.databinding.FragmentManualRemoveBinding
import com.pridatra.speakercleaner2.ui.customknob.RotaryKnobView
import com.pridatra.speakercleaner2.utils.AdsManager
import com.pridatra.speakercleaner2.utils.AnalyticsUtil
import com.pridatra.speakercleaner2.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Acts as its own knob and click listener, so onRotate receives knob turns and onClick receives
 * the four button clicks wired in initViews and clickListener.
 */
class ManualRemoveFragment_v2 : BaseFragment<FragmentManualRemoveBinding>() , RotaryKnobView.RotaryKnobListener , View.OnClickListener {
    companion object {
        /**
         * Session length in timer ticks; startTimers counts countdownDuration down from it once
         * per second.
         */
        private const val COUNTDOWN_SECONDS = 30.0
        /**
         * Playback-rate multiplier at knob value 15, which onRotate also maps to 1.0.
         */
        private const val INITIAL_FREQ = 1.0f
        /**
         * Passes the water or dust type through the arguments Bundle, which onViewCreated reads
         * back.
         */
        fun newInstance(selectType: String): ManualRemoveFragment_v2 {
            val bundle = Bundle()
            bundle.putString(Constants.TYPE_REMOVE, selectType)
            val fragment = ManualRemoveFragment_v2()
            fragment.arguments = bundle
            return fragment
        }
    }
    private var audioTrack: AudioTrack? = null
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Both coroutines poll this every 100 ms; while it is true they write no samples and stop
     * counting down.
     */
    private var isPaused = false
    /**
     * Set from sample generation until the tone loop ends on its own or stopTone runs; stopTone
     * releases the track only while this is true.
     */
    private var isPlaying = false
    /**
     * Prevents a second timer from starting and makes finishTime run handleFinish at most once per
     * session.
     */
    private var isRunning = false
    private var timerValue = 0
    /**
     * Seconds left. The tone loop breaks once it reaches 0, and finishTime and stopTimer force it
     * to 0.
     */
    private var countdownDuration = COUNTDOWN_SECONDS
    /**
     * The SupervisorJob keeps one failing child from cancelling the other. A cancelled scope
     * cannot launch again, so every new session assigns a fresh scope first.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var sampleRate = Constants.SAMPLE_RATE
    private var frequencyTime = INITIAL_FREQ
    private var typeRemove: String = Constants.TYPE_WATER

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentManualRemoveBinding
        = FragmentManualRemoveBinding::inflate

    override fun observerViewModel() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to water when there are no arguments or the key is missing.
        typeRemove = arguments?.getString(Constants.TYPE_REMOVE ,typeRemove)?:Constants.TYPE_WATER
        initViews()
    }

    private fun initViews() {
        handleUiInitial()
        viewBinding.knob.setListener(this@ManualRemoveFragment_v2)
        requestPermissions(arrayOf(Manifest.permission.MODIFY_AUDIO_SETTINGS), 10)
        clickListener()

    }

    override fun onResume() {
        super.onResume()
        handleRequetsInter()

    }

    private fun handleRequetsInter() {
        // Requests the interstitial for the chosen type, plus the clean-again one, on every
        // resume, so onClick can show them later.
        if (typeRemove == Constants.TYPE_WATER) {
            context?.let { AdsManager.requestInter(it, viewLifecycleOwner, AdsManager.INTER_WATER_REMOVE) }
        } else {
            context?.let { AdsManager.requestInter(it, viewLifecycleOwner, AdsManager.INTER_DUST_REMOVE) }
        }
        context?.let { AdsManager.requestInter(it, viewLifecycleOwner, AdsManager.INTER_CLEAN_AGAIN) }
    }

    private fun handleUiInitial() {
        sampleRate = Constants.SAMPLE_RATE
        frequencyTime = INITIAL_FREQ
        isPaused = false
        timerValue = 0
        isPlaying = false
        isRunning = false
        viewBinding.knob.setValue(15)
        viewBinding.knob.initialKnob()
        viewBinding.knobWithDots.updateDots(0)
        viewBinding.tvStatusClean.visibility = View.GONE
        viewBinding.tvStatusClean.text = context?.getString(R.string.txt_cleaning)
        viewBinding.btnCleanSpeaker.visibility = View.VISIBLE
        viewBinding.btnContinue.visibility = View.GONE
        viewBinding.btnStop.visibility = View.GONE
        viewBinding.btnCleanAgain.visibility = View.GONE

    }

    private fun clickListener() {
        viewBinding.btnCleanAgain.setOnClickListener(this@ManualRemoveFragment_v2)
        viewBinding.btnCleanSpeaker.setOnClickListener(this@ManualRemoveFragment_v2)
        viewBinding.btnContinue.setOnClickListener(this@ManualRemoveFragment_v2)
        viewBinding.btnStop.setOnClickListener(this@ManualRemoveFragment_v2)
    }

    /**
     * Any type other than water logs the DUSK_ variant, and an action outside the six listed logs
     * nothing.
     */
    private fun handleLogEvent(action: String, logType: String) {
        when (action) {
            Constants.ACTION_MANUAL_SUCCESS -> {
                if (logType == Constants.TYPE_WATER) AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_SUCCESS) else AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_SUCCESS)
            }

            Constants.ACTION_MANUAL_AGAIN -> {
                if (logType == Constants.TYPE_WATER) AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_AGAIN) else AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_AGAIN)
            }

            Constants.ACTION_MANUAL_CLEAN -> {
                if (logType == Constants.TYPE_WATER) AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_CLEAN) else AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_CLEAN)
            }

            Constants.ACTION_MANUAL_CONTINUE -> {
                if (logType == Constants.TYPE_WATER) AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_CONTINUE) else AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_CONTINUE)
            }

            Constants.ACTION_MANUAL_STOP -> {
                if (logType == Constants.TYPE_WATER) AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_STOP) else AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_STOP)
            }

            Constants.ACTION_MANUAL_CLEANING -> {
                if (logType == Constants.TYPE_WATER) AnalyticsUtil.logEvent(AnalyticsUtil.WATER_MANUAL_CLEANING) else AnalyticsUtil.logEvent(AnalyticsUtil.DUSK_MANUAL_CLEANING)
            }
        }
    }

    private fun generateAndPlayTone() {
        // Each session restarts the full countdown. The caller must supply a live scope, because a
        // launch on a cancelled scope never runs.
        countdownDuration = COUNTDOWN_SECONDS
        isPaused = false
        // The samples are always built for 44100 Hz, so a higher playback rate raises the pitch:
        // at 2.0 the rate is 88200 and the tone doubles in pitch.
        sampleRate = (Constants.SAMPLE_RATE * frequencyTime).toInt()
        // Generation and the blocking writes run on IO, so the main thread is not held for the
        // whole session.
        scope.launch(Dispatchers.IO) {
            ensureActive()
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
            // 30 seconds of samples at the track's rate, built in full before playback starts.
            val numSamples = sampleRate * 30
            // At the top knob step frequencyTime is 4.0, so the rate is 176400 and the array holds
            // 5,292,000 shorts, about 10 MB.
            val samples = ShortArray(numSamples)
            for (i in samples.indices) {
                // phase step of a 200 Hz sine sampled at 44100 Hz
                val angle = i * (2 * Math.PI * 200 / Constants.SAMPLE_RATE)
                samples[i] = (Math.sin(angle) * Short.MAX_VALUE).toInt().toShort()
            }
            isPlaying = true
            // The countdown starts only after the samples are built, so generation time is not
            // taken out of the 30 seconds.
            startTimers()
            // A null track gives session 0, which still passes the AudioEffect.ERROR check.
            val audioSessionId = audioTrack?.audioSessionId ?: 0
            if (audioSessionId != AudioEffect.ERROR) {
                try {
                    val enhancer = LoudnessEnhancer(audioSessionId)
                    loudnessEnhancer = enhancer
                    // Target gain is in millibels, so 6000 asks for 60 dB of boost.
                    enhancer.setTargetGain(6000)
                    enhancer.enabled = true
                } catch (e: UnsupportedOperationException) {
                    // play without the loudness boost
                }
            }
            // If the track failed to initialize it is never played; the write guard below then
            // skips every chunk while offset still advances, so the loop reaches the end almost at
            // once.
            if (audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
                audioTrack?.play()
            }
            val bufferSize = 1024
            var offset = 0
            // In stream mode, write blocks until the chunk is queued, so the loop advances at
            // playback speed: 1024 samples at 44100 Hz take about 23 ms.
            while (offset < samples.size) {
                // Stop, leaving the screen and a new session cancel the scope, which ends the loop
                // here.
                ensureActive()
                // A paused session keeps its offset and polls every 100 ms until it is resumed or
                // cancelled.
                if (isPaused) {
                    delay(100)
                } else {
                    val remainingSamples = samples.size - offset
                    val currentBufferSize = minOf(bufferSize, remainingSamples)
                    val track = audioTrack
                    if (track != null && track.state != AudioTrack.STATE_UNINITIALIZED && track.playState != AudioTrack.PLAYSTATE_STOPPED) {
                        track.write(samples, offset, currentBufferSize)
                    }
                    offset += currentBufferSize
                    // The session ends on whichever runs out first, the samples or the countdown.
                    if (countdownDuration <= 0.0) break
                }
            }
            // Reached only when the loop ends on its own. A cancellation throws out of
            // ensureActive or delay first, which leaves the release to stopTone.
            val track = audioTrack
            if (track != null && track.state != AudioTrack.STATE_UNINITIALIZED && track.playState != AudioTrack.PLAYSTATE_STOPPED) {
                audioTrack?.stop()
                audioTrack?.release()
            }
            loudnessEnhancer?.release()
            // Shows success only if the timer was still running; after stopTimer it does nothing.
            finishTime()
            onPlaybackEnded()
            isPlaying = false
            audioTrack = null
        }
    }

    private fun onPlaybackEnded() {

    }

    private fun startTimers() {
        if (!isRunning) {
            isRunning = true
            scope.launch(Dispatchers.IO) {
                // Counting 30.0 down to 0 calls updateTimerUI 31 times. The call at 0 reads 100
                // percent and finishes the session; the value then drops to -1 and the loop exits.
                // delay also ends this loop on cancellation.
                while (countdownDuration >= 0) {
                    if (isPaused) {
                        delay(100)
                    } else {
                        updateTimerUI()
                        delay(1000)
                        countdownDuration--
                    }
                }
            }
        }
    }

    private fun finishTime() {
        // The isRunning check lets both the timer and the tone loop call this while handleFinish
        // still runs only once. The UI change is posted to the main thread because both callers
        // run on IO.
        if (isRunning) {
            isRunning = false
            countdownDuration = 0.0
            activity?.runOnUiThread {
                handleFinish()
            }
        }
    }

    /**
     * Final state: Clean Again is the only button shown.
     */
    private fun handleFinish() {
        handleLogEvent(Constants.ACTION_MANUAL_SUCCESS, typeRemove)
        viewBinding.tvStatusClean.text = context?.getString(R.string.clean_success)
        viewBinding.btnStop.visibility = View.GONE
        viewBinding.btnCleanAgain.visibility = View.VISIBLE
        viewBinding.btnContinue.visibility = View.GONE
        viewBinding.btnCleanSpeaker.visibility = View.GONE
    }

    /**
     * Continue and Clean Again both come here, so each starts a fresh 30-second session at the
     * unchanged frequencyTime instead of resuming the paused track.
     */
    private fun resetPlayback() {
        // Releases the track that Stop paused before a new one is made.
        stopTone()
        viewBinding.tvStatusClean.text = getString(R.string.txt_cleaning)
        isPaused = false
        timerValue = 0
        isPlaying = false
        isRunning = false
        // After Stop the old scope is cancelled, and after a natural finish it has no running
        // children; either way the new session launches on a new scope.
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        handleResumePlayBack()
        generateAndPlayTone()
    }

    private fun stopPlayback() {
        if (isPlaying) {
            audioTrack?.stop()
            audioTrack?.release()
            stopTimer()
            onPlaybackEnded()
            isPlaying = false
            audioTrack = null
        }
    }

    private fun stopTimer() {
        // Forcing countdownDuration to 0 makes the updateTimerUI call below read 100 percent.
        // isRunning is already false, so finishTime does not show success.
        if (isRunning) {
            isRunning = false
            timerValue = 0
            countdownDuration = 0.0
            updateTimerUI()
        }
    }

    private fun updateTimerUI() {
        // Percent elapsed: with 12 seconds left it is (30 - 12) / 30 * 100 = 60, and it truncates
        // to exactly 100 only when countdownDuration is 0.
        val progress = ((COUNTDOWN_SECONDS - countdownDuration) / COUNTDOWN_SECONDS) * 100
        if (progress.toInt() == 100) {
            finishTime()
        }
        timerValue++
    }

    private fun pausePlayback() {
        // The flag is set before the track pauses, so any loop still active writes nothing more;
        // the screen then offers only Continue.
        isPaused = true
        audioTrack?.pause()
        handlePausePlayBack()
    }

    private fun handlePausePlayBack() {
        viewBinding.knob.isEnabled = false
        viewBinding.btnCleanSpeaker.visibility = View.GONE
        viewBinding.btnContinue.visibility = View.VISIBLE
        viewBinding.btnStop.visibility = View.GONE
        viewBinding.btnCleanAgain.visibility = View.GONE
    }

    private fun resumePlayback() {
        isPaused = false
        if (audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
            audioTrack?.play()
        }
        handleResumePlayBack()
    }

    private fun handleResumePlayBack() {
        viewBinding.knob.isEnabled = false
        viewBinding.btnCleanSpeaker.visibility = View.GONE
        viewBinding.btnContinue.visibility = View.GONE
        viewBinding.btnStop.visibility = View.VISIBLE
        viewBinding.btnCleanAgain.visibility = View.GONE
    }

    override fun onRotate(value: Int) {
        Log.d("values==", "$value")
        // Integer division runs before the float add, so values 0 to 100 give four steps: 0–33 →
        // 1.0, 34–66 → 2.0, 67–99 → 3.0, 100 → 4.0. For example, 50 gives 150 / 100 = 1, so 2.0.
        val mappedFrequency = (value * (4 - 1) / 100) + 1.0f
        // Takes effect at the next generateAndPlayTone; startClean and the pause and resume states
        // disable the knob during a session.
        frequencyTime = mappedFrequency
        viewBinding.knobWithDots.updateDots(value, 0, 100)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnCleanSpeaker -> {
                val typeCode = if (typeRemove == Constants.TYPE_WATER) AdsManager.INTER_WATER_REMOVE else AdsManager.INTER_DUST_REMOVE
                activity?.let {
                    AdsManager.showInter(
                        it,
                        typeCode,
                        viewLifecycleOwner,
                        object : AdsManager.AdsListener {
                            // The session starts whether the ad closed normally or failed, since
                            // onAdFailed delegates here.
                            override fun onAdClose() {
                                viewBinding.bgCancelClick.isVisible = true
                                handleLogEvent(Constants.ACTION_MANUAL_CLEAN, typeRemove)
                                // Cancels any coroutines left from an earlier session before
                                // launching on a new scope.
                                scope.cancel()
                                scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
                                generateAndPlayTone()
                                startClean()
                            }

                            override fun onAdFailed() {
                                onAdClose()
                            }
                        }
                    )
                }
            }

            R.id.btnContinue -> {
                viewBinding.bgCancelClick.isVisible = true
                handleLogEvent(Constants.ACTION_MANUAL_CONTINUE, typeRemove)
                resetPlayback()
            }

            R.id.btnStop -> {
                viewBinding.bgCancelClick.isVisible = false
                handleLogEvent(Constants.ACTION_MANUAL_STOP, typeRemove)
                // Cancelling first ends the tone loop and the timer before their own cleanup. The
                // track stays paused with isPlaying set, so stopTone, reached through Continue or
                // onPause, releases it.
                scope.cancel()
                pausePlayback()
            }

            R.id.btnCleanAgain -> {
                // Without an activity no ad can be shown, so the else branch restarts the session
                // directly.
                if (activity != null) {
                    AdsManager.showInter(
                        requireActivity(),
                        AdsManager.INTER_CLEAN_AGAIN,
                        viewLifecycleOwner, object :AdsManager.AdsListener{
                            override fun onAdClose() {
                                viewBinding.bgCancelClick.isVisible = true
                                handleLogEvent(Constants.ACTION_MANUAL_AGAIN, typeRemove)
                                resetPlayback()
                            }

                            override fun onAdFailed() {
                                onAdClose()
                            }

                        }
                    )
                } else {
                    viewBinding.bgCancelClick.isVisible = true
                    handleLogEvent(Constants.ACTION_MANUAL_AGAIN, typeRemove)
                    resetPlayback()
                }
            }
        }
    }

    /**
     * Running state: only Stop is visible, and the knob is locked so frequencyTime cannot change
     * mid-session.
     */
    private fun startClean() {
        viewBinding.btnCleanSpeaker.visibility = View.GONE
        viewBinding.btnContinue.visibility = View.GONE
        viewBinding.btnStop.visibility = View.VISIBLE
        viewBinding.btnCleanAgain.visibility = View.GONE
        viewBinding.tvStatusClean.text = getString(R.string.txt_cleaning)
        viewBinding.tvStatusClean.visibility = View.VISIBLE
        viewBinding.knob.isEnabled = false
    }

    private fun stopTone() {
        val track = audioTrack
        // After a natural finish the loop has already released the track and cleared isPlaying, so
        // this does nothing. After a cancellation it releases the track and the enhancer that the
        // loop's own cleanup skipped.
        if (isPlaying && track != null) {
            track.stop()
            audioTrack?.release()
            loudnessEnhancer?.release()
            stopTimer()
            onPlaybackEnded()
            isPlaying = false
            audioTrack = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends the session and puts the UI back to its first state, where Clean
        // starts a new one; knob value 15 matches frequencyTime 1.0.
        pausePlayback()
        // The scope stays cancelled; Clean, Continue and Clean Again each create a new one before
        // launching.
        scope.cancel()
        stopTone()
        handleUiInitial()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both calls do nothing once onPause has already torn the session down.
        scope.cancel()
        stopTone()
    }
}
