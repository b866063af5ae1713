package com.pridatra.speakercleaner2

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app the way the launcher does (README: `mvn test -Dtest=AppStart`): the manifest's
 * launcher intent opens MainActivityV2, the main looper runs until the splash has routed, and the
 * screen reached is printed and saved to target/screenshots/start.png.
 */
class AppStart : AppTest() {
    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        var screen: String? = null
        idleUntil {
            val next: Intent? = shadowOf(activity).peekNextStartedActivity()
            screen = next?.component?.shortClassName ?: currentFragment(activity)
            screen != null && screen != "SplashFragment"
        }
        println("Started ${activity::class.simpleName}; screen reached: $screen")
        println("Screenshot: " + snap(activity, "start").absolutePath)
    }

    private fun currentFragment(activity: Activity): String? {
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment?.let { it::class.simpleName }
    }
}
