package com.pridatra.speakercleaner2.common.extension

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/**
 * With [isLight] true the status bar gets the light appearance (dark icons for a light
 * background); with false, light icons.
 */
fun Activity.applyStatusBarLightTheme(isLight: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}
