package com.pridatra.speakercleaner2.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.pridatra.speakercleaner2.R

object Helper {
    private const val HEADSET_CONNECTED = "H"
    private const val DOUBLE_CLICK_500_MS = 500L

    private var lastClickTime: Long? = null
    private var lastClickTime500ms: Long? = null

    /**
     * True when the previous guarded tap was less than [Constants.THRESHOLD_CLICK_TIME] ms ago;
     * otherwise records this tap and returns false.
     */
    fun isDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < Constants.THRESHOLD_CLICK_TIME) return true
        lastClickTime = now
        return false
    }

    /**
     * The same as [isDoubleClick] with a 500 ms window and its own record of the last tap.
     */
    fun isDoubleClick500ms(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime500ms
        if (last != null && now - last < DOUBLE_CLICK_500_MS) return true
        lastClickTime500ms = now
        return false
    }

    /**
     * "H" when a Bluetooth headset is connected; null when none is, when there is no Bluetooth
     * adapter, or when on API 31+ BLUETOOTH_CONNECT is not granted.
     */
    fun getHeadsetCount(context: Context?): String? {
        if (context == null) return null
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter ?: return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val state = adapter.getProfileConnectionState(BluetoothProfile.HEADSET)
        return if (state == BluetoothProfile.STATE_CONNECTED) HEADSET_CONNECTED else null
    }

    /**
     * Opens the share chooser with the app's store link as plain text.
     */
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.PLAY_STORE_APP_URL))
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
