package com.pridatra.speakercleaner2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.google.firebase.FirebaseApp
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.utils.Helper
import java.io.File
import java.time.Duration
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Base of the app's tests: Robolectric hosts the app (BaseApplication from the manifest) with real
 * rendering, so screens can be saved as PNG files under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication
    val config: AppConfigManager get() = AppConfigManager.getInstance()

    /**
     * Robolectric keeps static state between tests in one sandbox, but gives each test a new
     * application: the singletons are pointed at this test's application again.
     */
    @Before
    fun resetSingletons() {
        AppConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppConfigManager.initialize(app)
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        listOf("lastClickTime", "lastClickTime500ms").forEach {
            Helper::class.java.getDeclaredField(it).apply { isAccessible = true }.set(Helper, null)
        }
    }

    /** Runs the main looper, and its clock, for [millis]. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper until [done] holds, for at most [maxMillis] of its clock. */
    fun idleUntil(maxMillis: Long = 10_000, done: () -> Boolean): Boolean {
        var waited = 0L
        while (!done() && waited < maxMillis) {
            idle(100)
            Thread.sleep(5)
            waited += 100
        }
        return done()
    }

    fun snap(activity: Activity, name: String) = snap(activity.window.decorView, name)

    /** Draws [view] into target/screenshots/[name].png. */
    fun snap(view: View, name: String): File {
        idle()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
