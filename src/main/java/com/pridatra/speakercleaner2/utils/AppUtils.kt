/*
 * Switches an Android window to edge-to-edge, full-screen display and can also hide the navigation
 * bar. hideSystemNavigationBar first runs setFullScreen. It then hides the navigation bar through
 * the insets controller on API 30 and up, or through legacy system UI flags below that.
 */
package com.pridatra.speakercleaner2.utils

import android.graphics.Color
import android.os.Build
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object AppUtils {
    fun hideSystemNavigationBar(window: Window) {
        setFullScreen(window)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The swipe behaviour lets the user reveal the hidden bar for a moment, after which it
            // hides again.
            ViewCompat.getWindowInsetsController(window.decorView)?.let { windowInsetsController ->
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                )

                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // This assignment replaces the LAYOUT_STABLE and LAYOUT_FULLSCREEN flags that
            // setFullScreen just set, leaving only immersive-sticky and hide-navigation.
            window.decorView.apply {
                systemUiVisibility = (SYSTEM_UI_FLAG_IMMERSIVE_STICKY or SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }
    }

    fun setFullScreen(window: Window) {
        window.decorView.systemUiVisibility =
            (SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setWindowFlag(window)
        window.statusBarColor = Color.TRANSPARENT
        setStatusBarColorTransparent(window)
    }

    private fun setStatusBarColorTransparent(window: Window) =
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

    /**
     * Clears only FLAG_TRANSLUCENT_STATUS and keeps every other flag. A translucent status bar
     * would stop the transparent statusBarColor set afterwards from taking effect.
     */
    private fun setWindowFlag(window: Window) {
        val winParams = window.attributes
        winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            .inv()
        window.attributes = winParams
    }
}
