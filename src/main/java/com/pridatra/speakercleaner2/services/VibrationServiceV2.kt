/*
 * Runs as a foreground service that pulses the device vibrator in a loop until it is destroyed.
 * onCreate posts the notification and enters the foreground. Each start command resolves the
 * vibrator for the API level, reads the mode from the intent into the shared selectMode, and
 * launches the loop once. The loop runs on an IO coroutine: while isPaused is false it plays one
 * pulse of the mode's duration and then waits the mode's interval, and while paused it only polls
 * every 100 ms. Other components control it through the companion flags, and onDestroy clears the
 * running flag and cancels the vibrator.
 */
package com.pridatra.speakercleaner2.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.core.app.NotificationCompat
import com.pridatra.speakercleaner2.R

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VibrationServiceV2 : Service() {
    /**
     * Keeps a second loop from starting when onStartCommand is called again; it is set true before
     * launching and cleared by stopVibrator.
     */
    private var isVibratorRunning = AtomicBoolean(false)
    private var vibrator: Vibrator? = null
    private var job:Job? = null
    private var duration = 0L
    private var interval = 0L

    override fun onCreate() {
        super.onCreate()
        val notification = createNotification()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        try {
            startForeground(1, notification) // 1 is the notification ID
        } catch (e: Exception) {
        }
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "vibration_channel",
                "Vibration Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Resolved on every start command: on S and later the default vibrator comes from
        // VibratorManager, and on earlier versions from the legacy vibrator service.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        // A missing intent, as on a sticky restart, or a missing extra falls back to mode 1.
        selectMode = intent?.getIntExtra("mode",1)?:1
        handleSelectMode()
        startVibrationLoop()
        return START_STICKY // Ensures service is restarted if killed
    }

    private fun handleSelectMode() {
        // Mode 1 gives 100 ms pulses with 300 ms waits, so one cycle lasts about 400 ms; any other
        // value gives 200 ms pulses with 150 ms waits, about 350 ms per cycle.
        if (selectMode == 1){
            duration = 100L
            interval = 300L
        }else{
            duration = 200L
            interval = 150L
        }
    }

    private fun startVibrationLoop() {
        if (isVibratorRunning.get()) return // Avoid starting a new loop if already running
        isVibratorRunning.set(true)

        job = CoroutineScope(Dispatchers.IO).launch {
            while (isVibratorRunning.get()) {
                if (!isPaused){
                    // Re-read on each cycle so that a change to selectMode from outside takes
                    // effect on the next pulse without restarting the loop.
                    handleSelectMode()
                    startVibration(duration)
                    delay(interval)
                } else {
                    delay(100)
                }
            }
            isVibratorRunning.set(false)
        }
    }

    private fun startVibration(duration: Long) {
        try {
            vibrator?.let { vibrator ->
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
                        // Cancelling first replaces any pulse still playing instead of queueing
                        // the new one behind it.
                        vibrator.cancel()
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        vibrator.vibrate(duration)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createNotification(): Notification {
        return NotificationCompat.Builder(this, "vibration_channel")
            .setContentTitle("Vibration Service")
            .setContentText("Vibration in progress")
            .setSmallIcon(R.mipmap.ic_launcher)
            .build()
    }

    private fun stopVibrator() {
        // The loop sees the cleared flag only at its next check, so it exits after its current
        // delay ends.
        isVibratorRunning.set(false) // Stop the loop
        vibrator?.cancel()
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    override fun onDestroy() {
        stopVibrator()
        super.onDestroy()
    }

    companion object {
        /**
         * Shared between the service and the UI; marked volatile so the IO loop sees writes made
         * from the main thread.
         */
        @Volatile var isPaused = false
        @Volatile var selectMode = 1
    }
}
