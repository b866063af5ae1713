/*
 * Tests Home and the screens reached from it, launching each activity directly with Robolectric's
 * setup instead of through the first-run flow. launch builds an activity to visible and idles for
 * 100 ms. follow takes the intent a screen started, checks its target and launches that target
 * with the same intent so its extras carry over. Dialogs are read through ShadowDialog, failed ad
 * shows through log lines tagged "TAG", and rating decisions through RatingUtils and the counters
 * in config. One test installs a temporary SecurityManager to observe the app's process exit.
 */
package com.pridatra.speakercleaner2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdActivity
import com.google.android.material.button.MaterialButton
import com.pridatra.speakercleaner2.ui.activity.BlowerActivityV2
import com.pridatra.speakercleaner2.ui.activity.HomeActivityV2
import com.pridatra.speakercleaner2.ui.activity.HowToUseActivityV2
import com.pridatra.speakercleaner2.ui.activity.LanguageActivityV2
import com.pridatra.speakercleaner2.ui.activity.PrivacyActivityV2
import com.pridatra.speakercleaner2.ui.activity.SelectTypeRemoveActivityV2
import com.pridatra.speakercleaner2.ui.activity.SettingActivityV2
import com.pridatra.speakercleaner2.ui.activity.VibrateCleanerActivityV2
import com.pridatra.speakercleaner2.utils.RatingUtils
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** J7 to J9 and J17 to J20: Home, leaving, rating, settings, language, privacy policy, how to use. */
class HomeTest : AppTest() {

    /**
     * setup() runs create, start, postCreate, resume and visible; the default intent carries no
     * extras.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle(100) }

    /** The intent [from] started last, checked to open [cls], then that screen launched by it. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // Takes and removes the last started intent, so each call follows a different launch.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component?.className)
        return launch(cls, next)
    }

    /**
     * performClick returns true only when a click listener ran, so a row without one fails here.
     */
    private fun click(a: Activity, id: Int) = assertTrue(a.findViewById<View>(id).performClick())
    /**
     * Takes a Dialog or an Activity; any other root throws ClassCastException at the cast.
     */
    private fun text(root: Any, id: Int): String = when (root) {
        is Dialog -> root.findViewById<TextView>(id)
        else -> (root as Activity).findViewById<TextView>(id)
    }.text.toString()

    private fun shows(image: ImageView, res: Int) =
        assertSame(image.context.getDrawable(res)!!.constantState, image.drawable.constantState)

    /**
     * ShadowDialog returns a platform type, so if no dialog was shown this throws when assigned to
     * Dialog.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Counts log lines starting with "onAdFailedToShow"; with no ad loaded, each interstitial
     * attempt adds one.
     */
    private fun failedShows() = ShadowLog.getLogsForTag("TAG").count { it.msg.startsWith("onAdFailedToShow") }

    @Test
    fun homeRowsGoThroughInterHomeAndOpenTheirScreens() {
        config.timeInterBlower = 4
        config.timeInterSound = 2
        val home = launch(HomeActivityV2::class.java)
        // Opening Home resets both interstitial counters to 0.
        assertEquals(0, config.timeInterBlower)
        assertEquals(0, config.timeInterSound)
        assertNull(ShadowDialog.getLatestDialog())
        snap(home, "j7_home")

        // Each triple holds the row, the screen it must open and the expected TYPE_REMOVE extra,
        // null for rows that pass none.
        listOf(
            Triple(R.id.btnWaterRemove, SelectTypeRemoveActivityV2::class.java, "TYPE_WATER"),
            Triple(R.id.lnDustRemove, SelectTypeRemoveActivityV2::class.java, "TYPE_DUST"),
            Triple(R.id.lnVibrateCleaner, VibrateCleanerActivityV2::class.java, null),
            Triple(R.id.lnBlower, BlowerActivityV2::class.java, null),
        ).forEach { (row, cls, type) ->
            val failed = failedShows()
            click(home, row)
            // Every row first tries the Home interstitial, which fails once, and still goes on to
            // its screen.
            assertEquals(failed + 1, failedShows())
            val next = shadowOf(home).nextStartedActivity
            assertEquals(cls.name, next.component?.className)
            assertEquals(type, next.getStringExtra("TYPE_REMOVE"))
        }
        click(home, R.id.ivSettings)
        assertEquals(SettingActivityV2::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        click(home, R.id.ivHtu)
        assertEquals(HowToUseActivityV2::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun homeAfterACleanShowsTheRateDialogOnlyOnRateSaveDoneCounts() {
        // A count of 3 with isShowRate shows the dialog; 4 with the extra and 3 without it show
        // nothing, so only one dialog is shown in all.
        config.timeRateDone = 3
        val afterClean = Intent(app, HomeActivityV2::class.java).putExtra("isShowRate", true)
        val home = launch(HomeActivityV2::class.java, afterClean)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<MaterialButton>(R.id.btn_rate))
        assertTrue(home.findViewById<View>(R.id.bg_dim).isVisible)

        config.timeRateDone = 4
        launch(HomeActivityV2::class.java, afterClean)
        config.timeRateDone = 3
        launch(HomeActivityV2::class.java)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun backOnHomeShowsTheRateDialogOnExitCountsElseTheExitDialog() {
        // With "1", the first exit matches: the rate dialog shows and timeExitApp advances to 1.
        config.countOutAppShowRate = "1"
        val home = launch(HomeActivityV2::class.java)
        home.onBackPressedDispatcher.onBackPressed()
        val rate = latestDialog()
        assertTrue(rate.isShowing)
        assertEquals(1, config.timeExitApp)
        rate.findViewById<View>(R.id.closeBtn).performClick()
        assertFalse(rate.isShowing)
        assertFalse(home.findViewById<View>(R.id.bg_dim).isVisible)
        // Closing the dialog leaves isRate true, which exitCountsMatchRateOutAppUntilRated shows
        // is what keeps the exit counts prompting.
        assertEquals(true, config.isRate)

        // The second exit, count 2, is not in "1", so the exit dialog shows instead.
        home.onBackPressedDispatcher.onBackPressed()
        val exit = latestDialog()
        assertTrue(exit.isShowing)
        assertEquals(home.getString(R.string.exit_app), text(exit, R.id.dialogTitle))
        assertEquals(home.getString(R.string.confirm_exit_app), text(exit, R.id.dialogMessage))
        assertEquals(home.getString(R.string.quit), text(exit, R.id.btn_positive))
        assertEquals(home.getString(R.string.stay), text(exit, R.id.btn_cancel))
        val adFrame = exit.findViewById<ViewGroup>(R.id.layoutAdNative)
        assertTrue(adFrame.findViewById<View>(R.id.includeShimmer) is ShimmerFrameLayout)
        snap(exit.window!!.decorView, "j8_exit_dialog")
        // The ad frame holds a shimmer placeholder but stays hidden because no ad is served.
        assertFalse(adFrame.isVisible)
        exit.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(exit.isShowing)
        assertFalse(home.isFinishing)

        // Quit calls exitProcess(0): a security manager turns that exit into an exception.
        home.onBackPressedDispatcher.onBackPressed()
        val quit = latestDialog()
        assertTrue(quit !== exit && quit.isShowing)
        // The previous manager is restored in finally so later tests can exit normally.
        val before = System.getSecurityManager()
        // Both checkPermission overrides allow everything, so only checkExit changes behaviour.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkPermission(perm: Permission?, context: Any?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        // The result is the exception's message, such as "exit 0", or null if the click did not
        // try to exit.
        val exited = try {
            quit.findViewById<View>(R.id.btn_positive).performClick(); null
        } catch (e: SecurityException) { e.message } finally { System.setSecurityManager(before) }
        assertEquals("exit 0", exited)
        assertFalse(quit.isShowing)
    }

    @Test
    fun exitCountsMatchRateOutAppUntilRated() {
        // Each call advances timeExitApp by one; over ten calls only the counts 1, 3, 5, 7 and 9
        // return true.
        assertEquals(listOf(1, 3, 5, 7, 9), (1..10).filter { RatingUtils.shouldShowRateOutApp(app) })
        assertEquals(10, config.timeExitApp)
        // The eleventh call's count, 11, is in "11_20".
        config.countOutAppShowRate = "11_20"
        assertTrue(RatingUtils.shouldShowRateOutApp(app))
        config.isRate = false
        assertFalse(RatingUtils.shouldShowRateOutApp(app))
        // With isRate false the answer is false and the counter stays at 11.
        assertEquals(11, config.timeExitApp)
    }

    @Test
    fun cleanCountsMatchRateSaveDoneWithoutAdvancingUntilRated() {
        config.countAppFuntionShowRate = "2_4"
        // Each step sets timeRateDone itself, and only 2 and 4 match "2_4".
        assertEquals(listOf(2, 4), (0..5).filter { config.timeRateDone = it; RatingUtils.shouldShowRateDone(app) })
        // The counter is still 5 after the last call, so shouldShowRateDone does not advance it.
        assertEquals(5, config.timeRateDone)
        config.timeRateDone = 4
        config.isRate = false
        assertFalse(RatingUtils.shouldShowRateDone(app))
    }

    private fun rateDialogFromSettings(): Pair<SettingActivityV2, Dialog> {
        val settings = launch(SettingActivityV2::class.java)
        click(settings, R.id.lnRate)
        return settings to latestDialog()
    }

    @Test
    fun rateDialogStarsSetTheirFaceAndLowStarsMailTheirCount() {
        val (settings, dialog) = rateDialogFromSettings()
        // Before any star is picked, the label shows text_rate1.
        assertEquals(settings.getString(R.string.text_rate1), text(dialog, R.id.ratingLbl))
        snap(dialog.window!!.decorView, "j9_rate_dialog")
        val submit = dialog.findViewById<MaterialButton>(R.id.btn_rate)
        submit.performClick()
        // Submitting with no star keeps the dialog open and shows a toast.
        assertEquals("Please choose start first!", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { dialog.findViewById<ImageView>(it) }
        // Index by star count minus one: two and three stars share emoji2, and four and five stars
        // change the button label.
        val faces = listOf(R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji2, R.drawable.emoji4, R.drawable.emoji5)
        val texts = listOf(R.string.text_rate2, R.string.text_rate3, R.string.text_rate4, R.string.text_rate5, R.string.text_rate6)
        val labels = listOf(R.string.rate_us, R.string.rate_us, R.string.rate_us, R.string.rate_on_google_play, R.string.rate_on_google_play)
        for (n in 1..5) {
            stars[n - 1].performClick()
            stars.forEachIndexed { i, star ->
                shows(star, when {
                    i == n - 1 -> R.drawable.ic_star_active
                    i < n - 1 -> R.drawable.ic_start_active_normal
                    else -> R.drawable.ic_start_not_active
                })
            }
            shows(dialog.findViewById(R.id.rateEmotion), faces[n - 1])
            assertEquals(settings.getString(texts[n - 1]), text(dialog, R.id.ratingLbl))
            assertEquals(settings.getString(labels[n - 1]), submit.text.toString())
            if (n == 4) snap(dialog.window!!.decorView, "j9_rate_four_stars")
        }

        // Two stars take the low-rating path; idle(1100) runs delayed work before submitting.
        stars[1].performClick()
        idle(1100)
        submit.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(settings.findViewById<View>(R.id.bg_dim).isVisible)
        // Submitting sets isRate to false, which stops the exit and after-clean prompts.
        assertEquals(false, config.isRate)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("Speaker Cleaner", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf("developer@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The mail body carries the chosen star count, "(2/5)" here.
        assertEquals("+ Speaker Cleaner \n+ Rate stars (2/5)\n+ Feedback", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun highStarsAskThePlayReviewAndOpenTheStorePageOnceWhenItFails() {
        val (settings, dialog) = rateDialogFromSettings()
        // Four stars take the store path instead of the mail path.
        dialog.findViewById<View>(R.id.star4).performClick()
        dialog.findViewById<View>(R.id.btn_rate).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(false, config.isRate)
        // Robolectric has no Play Store, so the review library fails the request.
        idle(1000)
        // Drains every started intent, so the count proves the store page opened exactly once.
        val started = generateSequence { shadowOf(settings).nextStartedActivity }.toList()
        assertEquals(1, started.size)
        assertEquals(Intent.ACTION_VIEW, started[0].action)
        assertEquals("https://play.google.com/store/apps/details?id=${settings.packageName}", started[0].dataString)
    }

    @Test
    fun settingsShowsTheSavedLanguageAndItsRowsOpenTheirScreens() {
        config.languageCode = "ko"
        val home = launch(HomeActivityV2::class.java)
        click(home, R.id.ivSettings)
        val settings = follow(home, SettingActivityV2::class.java)
        // The saved code "ko" is shown by its name.
        assertEquals("Korean", text(settings, R.id.tvLanguages))
        snap(settings, "j17_settings")

        click(settings, R.id.lnLanguages)
        assertEquals(LanguageActivityV2::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        // Three taps on the rate row each show a dialog and then close it.
        repeat(3) {
            click(settings, R.id.lnRate)
            val rate = latestDialog()
            assertTrue(rate.isShowing)
            rate.findViewById<View>(R.id.closeBtn).performClick()
        }
        click(settings, R.id.lnRate)
        // The fourth tap shows no dialog, so the shown count stays at 3, and starts AdActivity
        // instead.
        assertEquals(3, ShadowDialog.getShownDialogs().size)
        assertEquals(AdActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)

        click(settings, R.id.lnShare)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the store URL string resource.
        assertEquals(settings.getString(R.string.PLAY_STORE_APP_URL), share.getStringExtra(Intent.EXTRA_TEXT))

        click(settings, R.id.lnPrivacy)
        assertEquals(PrivacyActivityV2::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        click(settings, R.id.ivBack)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun languageScreenMarksTheSavedLanguageFirstAndConfirmAppliesThePickAtHome() {
        config.languageCode = "de"
        val settings = launch(SettingActivityV2::class.java)
        click(settings, R.id.lnLanguages)
        val screen = follow(settings, LanguageActivityV2::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val active = screen.getDrawable(R.drawable.bg_item_language_border_active)!!.constantState
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun name(row: View) = row.findViewById<TextView>(R.id.txtInternationalLanguage).text.toString()
        // Rows are marked by the background of their "main" child, not of the row itself.
        fun marked() = rows().filter { it.findViewById<View>(R.id.main).background.constantState == active }.map(::name)
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("German", name(rows()[0]))
        assertEquals(listOf("German"), marked())

        // With German moved to the top, index 2 is Spanish.
        rows()[2].performClick()
        idle(1000)
        assertEquals(listOf("Spanish"), marked())
        snap(screen, "j18_language")

        click(screen, R.id.imgChooseLanguage)
        assertEquals("es", config.languageCode)
        assertEquals("es", screen.resources.configuration.locales[0].language)
        // Confirming applies the new locale, finishes this screen and starts a fresh Home that
        // carries the same language.
        assertTrue(screen.isFinishing)
        val home = follow(screen, HomeActivityV2::class.java)
        assertEquals("es", home.resources.configuration.locales[0].language)
    }

    @Test
    fun privacyPolicyLoadsItsUrlAndBackCloses() {
        val settings = launch(SettingActivityV2::class.java)
        click(settings, R.id.lnPrivacy)
        val privacy = follow(settings, PrivacyActivityV2::class.java)
        val web = privacy.findViewById<WebView>(R.id.webView)
        assertEquals(privacy.getString(R.string.PRIVACY_POLICY), shadowOf(web).lastLoadedUrl)
        // The privacy page is loaded with JavaScript enabled.
        assertTrue(web.settings.javaScriptEnabled)
        snap(privacy, "j19_privacy")
        click(privacy, R.id.btn_back)
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun howToUseShowsTheStepsAndTwoAdSlotsAndBackCloses() {
        val home = launch(HomeActivityV2::class.java)
        click(home, R.id.ivHtu)
        val htu = follow(home, HowToUseActivityV2::class.java)
        val all = mutableListOf<View>()
        // Collects every view under the decor view depth first, so texts and images are found
        // wherever the layout puts them.
        fun walk(v: View) { all += v; if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(htu.window.decorView)
        val texts = all.filterIsInstance<TextView>().map { it.text.toString() }
        listOf(R.string._1_choose_cleaning_mode, R.string._2_raise_volume_to_maximum, R.string._3_press_the_clean_button_to_start,
            R.string._4_position_the_phone_in_such_a_way_that_the_speaker_is_facing_a_down
        ).forEach { assertTrue(htu.getString(it) in texts) }
        // Images are matched by drawable constant state, so their order and position do not
        // matter.
        val images = all.filterIsInstance<ImageView>().mapNotNull { it.drawable?.constantState }
        listOf(R.drawable.img_htu_1, R.drawable.img_htu_2, R.drawable.img_htu_3, R.drawable.img_htu_4)
            .forEach { assertTrue(htu.getDrawable(it)!!.constantState in images) }
        // Both slots hold a shimmer; with no ad served, each request fails and its slot hides.
        listOf(R.id.layoutAdNative to R.id.includeShimmer, R.id.layoutAdNative2 to R.id.includeShimmer2).forEach { (slot, shimmer) ->
            assertTrue(htu.findViewById<ViewGroup>(slot).findViewById<View>(shimmer) is ShimmerFrameLayout)
            // Each slot is hidden after its request fails, yet it still holds its shimmer.
            assertFalse(htu.findViewById<View>(slot).isVisible)
        }
        snap(htu, "j20_how_to_use")
        click(htu, R.id.ivBack)
        assertTrue(htu.isFinishing)
    }
}
