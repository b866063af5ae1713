/*
 * Drives the first-run flow of MainActivityV2 under Robolectric from the launcher intent, checking
 * which screen the splash opens for given saved config flags, granted permissions and remote
 * config values. Each test calls start, which brings the activity to resumed and writes extra
 * values into FirebaseRemoteConfig's private activated map before making it visible. route then
 * idles until the splash gives way to another fragment or starts an activity. The screen and view
 * helpers always read the nav host's current primary fragment, so they follow navigation as it
 * happens. answer feeds a permission result back through the activity, and events reads the logged
 * analytics lines.
 */
package com.pridatra.speakercleaner2

import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pridatra.speakercleaner2.ui.activity.HomeActivityV2
import com.pridatra.speakercleaner2.ui.activity.MainActivityV2
import com.pridatra.speakercleaner2.ui.fragment.PermissionFragmentV2
import com.pridatra.speakercleaner2.ui.lfo.LFOSelectFragment
import com.pridatra.speakercleaner2.ui.lfo.LfoFragment
import com.pridatra.speakercleaner2.ui.ob.OnboardingFragment
import com.pridatra.speakercleaner2.ui.splash.SplashFragment
import com.pridatra.speakercleaner2.utils.LanguageUtils
import com.pridatra.speakercleaner2.utils.NativeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** J2 to J6: splash, both language screens, onboarding and permissions, from the launcher. */
class FirstRunTest : AppTest() {
    /**
     * Set only by start, so any helper that reads it before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivityV2
    /**
     * A getter, not a stored value, so it looks at whichever activity the latest start created,
     * which matters in tests that start several times in a loop.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Null until the nav host shows a destination; the tests tell screens apart by this fragment's
     * class.
     */
    private val screen: Fragment? get() = host.childFragmentManager.primaryNavigationFragment
    /**
     * Searches only the current screen's view, not the whole activity, and throws if no screen or
     * view exists yet.
     */
    private fun <T : View> view(id: Int): T = screen!!.requireView().findViewById(id)
    /**
     * Expected order of the language names in the first language screen; index 4 is "Korean",
     * which j3 checks as the tapped position.
     */
    private val names = listOf("English", "Spanish", "Portuguese", "Hindi", "Korean", "Japanese", "German", "French", "Italian", "Indonesian")

    /** BLUETOOTH_ADMIN is a normal permission: the system grants it at install. */
    @Before
    fun installGrants() = shadowOf(app).grantPermissions(BLUETOOTH_ADMIN)

    /**
     * Launches the app; [remote] are values the remote config serves in place of its defaults: they
     * go in after the splash's fetch has activated the defaults and before visible() runs its result.
     */
    private fun start(vararg remote: Pair<String, Any>): SplashFragment {
        // The `!!` fails if the package has no launcher activity, so the flow starts the way a
        // launcher tap would start it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The controller is kept so visible() can finish the launch after the activated map is
        // patched below.
        val controller = Robolectric.buildActivity(MainActivityV2::class.java, launch).create().start().postCreate(null).resume()
        // Reflection on the private field: getDeclaredField throws NoSuchFieldException if the
        // library has no field by that name.
        val field = FirebaseRemoteConfig::class.java.getDeclaredField("activated").apply { isAccessible = true }
        val rc = FirebaseRemoteConfig.getInstance()
        @Suppress("UNCHECKED_CAST")
        val served = field.get(rc) as Map<String, String>
        // An empty map would mean nothing had been activated yet, so the values added below would
        // not sit on top of the defaults.
        assertTrue(served.isNotEmpty())
        // In map plus, later pairs win, so each remote key replaces the default of the same name;
        // toString turns false into "false" because the map holds strings.
        field.set(rc, served + remote.map { it.first to it.second.toString() })
        activity = controller.visible().get()
        // The cast fails the test if the first destination is not the splash.
        return screen as SplashFragment
    }

    /** Runs the splash until it leaves; the screen it opened ("HomeActivityV2" when an activity). */
    private fun route(): String {
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        assertTrue(idleUntil { screen.let { it != null && it !is SplashFragment } || shadowOf(activity).peekNextStartedActivity() != null })
        // nextStartedActivity removes the intent it returns; substringAfterLast turns
        // "com.pridatra.speakercleaner2.ui.activity.HomeActivityV2" into "HomeActivityV2".
        shadowOf(activity).nextStartedActivity?.let { return it.component!!.className.substringAfterLast('.') }
        return screen!!::class.java.simpleName
    }

    /**
     * Takes the next started intent; when nothing was started the className is null and the
     * equality fails.
     */
    private fun openedHome() = assertEquals(HomeActivityV2::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

    /**
     * Returns only the rows attached to the RecyclerView, that is the laid-out ones, not every
     * adapter item; this is why deviceLanguageMovesUpInBothLists sees seven names.
     */
    private fun rows(): List<View> {
        val list = view<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.txtInternationalLanguage).text.toString()
    /**
     * Drawables loaded from the same resource share a constant state, so equal states mean the row
     * wears the active border.
     */
    private fun marked(row: View) = row.background.constantState == app.getDrawable(R.drawable.bg_item_language_border_active)!!.constantState

    /** Answers the latest runtime permission request as the user does. */
    private fun answer(grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // The shadow package manager is updated first, so later permission checks in the app agree
        // with the answer it is about to receive.
        request.requestedPermissions.forEach { if (grant) shadowOf(app).grantPermissions(it) else shadowOf(app).denyPermissions(it) }
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /**
     * Filters the lines logged under the tag "event==" by prefix; for example events("onboarding")
     * keeps only the onboarding page events.
     */
    private fun events(prefix: String) = ShadowLog.getLogsForTag("event==").map { it.msg }.filter { it.startsWith(prefix) }

    @Test
    fun j2_splashCopiesRemoteConfigAsksConsentWaitsForAdsAndOpensLanguage() {
        // These local values are set so the assertions below can show the splash overwrote each
        // one, for example "2" becoming "1_3_5_7_9".
        config.countOutAppShowRate = "2"
        config.disableBack = false
        config.isShowInterSplash = false
        config.intervalBetWeenInter = 1L
        var updates = 0
        // observeForever needs no lifecycle owner, so every update is counted even while the
        // activity is not started.
        val counter = androidx.lifecycle.Observer<Any?> { updates++ }
        NativeUtils.nativeLFO1.observeForever(counter)
        // LiveData can deliver its current value when the observer is added, so the baseline is
        // taken after registering.
        val before = updates
        val splash = start()
        val splashView = splash.requireView()
        snap(activity, "j2_splash")

        assertEquals("LfoFragment", route())
        // Removed so this observer does not keep counting in later tests.
        NativeUtils.nativeLFO1.removeObserver(counter)
        assertEquals("1_3_5_7_9", config.countOutAppShowRate)
        assertEquals(true, config.disableBack)
        assertEquals(true, config.isShowInterSplash)
        assertEquals(10000L, config.intervalBetWeenInter)
        // consentAsked is true here because remote config leaves the consent step enabled by
        // default, unlike the next test.
        assertTrue(consentAsked(splash))
        assertEquals(View.GONE, splashView.findViewById<View>(R.id.frAds).visibility)
        // Cleared by resetNative, then the preload's failed load.
        assertEquals(2, updates - before)
    }

    /**
     * A Kotlin `by lazy` property is backed by a field named with a "$delegate" suffix;
     * isInitialized is true only if the splash read consentManager.
     */
    private fun consentAsked(splash: SplashFragment) =
        (SplashFragment::class.java.getDeclaredField("consentManager\$delegate").apply { isAccessible = true }.get(splash) as Lazy<*>).isInitialized()

    @Test
    fun splashWithConsentAndAdsOffStillRoutes() {
        // All three remote switches are off, yet routing must still reach the language screen.
        val splash = start("enable_ump" to false, "banner_splash" to false, "inter_splash" to false)
        val splashView = splash.requireView()
        assertEquals("LfoFragment", route())
        assertFalse(consentAsked(splash))
        // With the splash banner off, the native ad container stays hidden.
        assertEquals(View.GONE, splashView.findViewById<View>(R.id.lnContainerNative).visibility)
    }

    @Test
    fun splashRoutesLanguageThenOnboardingThenPermissionThenHome() {
        // Each case sets the saved language code, the two completion flags, the runtime
        // permissions held, the three reopen switches and the screen name route should return.
        data class Case(
            val code: String, val obDone: Boolean, val permDone: Boolean, val granted: List<String>,
            val langReopen: Boolean, val obReopen: Boolean, val permReopen: Boolean, val expected: String
        )
        val all = listOf(BLUETOOTH_CONNECT, POST_NOTIFICATIONS)
        // For example, case "fr" with all flags done and no permissions granted reaches
        // HomeActivityV2, while the same case with permission_reopen true stops at
        // PermissionFragmentV2 only when a permission is missing.
        listOf(
            Case("", true, true, all, false, false, false, "LfoFragment"),
            Case("fr", true, true, all, true, false, false, "LfoFragment"),
            Case("fr", false, true, all, false, false, false, "OnboardingFragment"),
            Case("fr", true, true, all, false, true, false, "OnboardingFragment"),
            Case("fr", true, false, listOf(), false, false, false, "PermissionFragmentV2"),
            Case("fr", true, false, listOf(BLUETOOTH_CONNECT), false, false, false, "PermissionFragmentV2"),
            Case("fr", true, true, listOf(POST_NOTIFICATIONS), false, false, true, "PermissionFragmentV2"),
            Case("fr", true, true, listOf(), false, false, false, "HomeActivityV2"),
            Case("fr", true, false, all, false, false, true, "HomeActivityV2"),
        ).forEach { c ->
            config.languageCode = c.code
            config.isOnboardingComplete = c.obDone
            config.isPermissionComplete = c.permDone
            /**
             * Denying both and then granting the case's list resets the permissions, so a grant
             * left over from an earlier case cannot leak in.
             */
            shadowOf(app).denyPermissions(*all.toTypedArray())
            shadowOf(app).grantPermissions(*c.granted.toTypedArray())
            start("language_reopen" to c.langReopen, "onboarding_reopen" to c.obReopen, "permission_reopen" to c.permReopen)
            /**
             * The case's toString is the failure message, so a failure names the case that broke.
             */
            assertEquals(c.toString(), c.expected, route())
        }
    }

    @Test
    fun j3_languageScreenShowsTenFlagsAndOpensSecondScreenAtTheTappedRow() {
        start()
        assertEquals("LfoFragment", route())
        snap(activity, "j3_language")
        val list = view<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter!!
        // The adapter reports all ten languages even though fewer rows are laid out.
        assertEquals(10, adapter.itemCount)
        val flags = listOf(R.drawable.english_flag, R.drawable.spain, R.drawable.portugal, R.drawable.hindi_flag, R.drawable.korea_flag,
            R.drawable.japan, R.drawable.germany, R.drawable.french_flag, R.drawable.italy, R.drawable.indonesia)
        (0 until 10).forEach { i ->
            val holder = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }
            // Each holder is created and bound by hand for position i, so every item is checked
            // without scrolling.
            assertEquals(names[i], name(holder.itemView))
            val flag = holder.itemView.findViewById<android.widget.ImageView>(R.id.imgIconLanguage).drawable
            // createdFromResId tells which drawable resource the flag image was loaded from.
            assertEquals(flags[i], shadowOf(flag).createdFromResId)
        }
        // The confirm button stays invisible on the first screen until a language is picked.
        assertEquals(View.INVISIBLE, view<View>(R.id.imgChooseLanguage).visibility)

        // The list is scrolled by 100 pixels so the second screen must be shown at the same
        // offset.
        list.scrollBy(0, 100)
        idle()
        val row = rows().first { name(it) == "Korean" }
        row.performClick()
        idle()
        assertTrue(screen is LFOSelectFragment)
        // Position 4 is Korean's index in the list.
        assertEquals(4, screen!!.requireArguments().getInt("KEY_SELECT_POSITION"))
        val second = screen!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The second screen restores the first screen's 100-pixel scroll offset.
        assertEquals(100, second.computeVerticalScrollOffset())
    }

    @Test
    fun j4_secondLanguageScreenMarksTheRowPicksAnotherAndConfirms() {
        start()
        route()
        view<RecyclerView>(R.id.recyclerView).scrollBy(0, 100)
        idle()
        rows().first { name(it) == "Korean" }.performClick()
        // idle(100) runs delayed work on the second screen before its scroll offset and marks are
        // read.
        idle(100)
        assertEquals(100, view<RecyclerView>(R.id.recyclerView).computeVerticalScrollOffset())
        // Only the tapped row carries the active border.
        assertEquals(listOf("Korean"), rows().filter { marked(it) }.map { name(it) })
        assertEquals(View.VISIBLE, view<View>(R.id.imgChooseLanguage).visibility)
        snap(activity, "j4_select")

        rows().first { name(it) == "French" }.performClick()
        idle()
        assertEquals(listOf("French"), rows().filter { marked(it) }.map { name(it) })
        view<View>(R.id.imgChooseLanguage).performClick()
        idle()
        // Confirming saves the code and applies it to the activity's locale before onboarding
        // opens.
        assertEquals("fr", config.languageCode)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertTrue(screen is OnboardingFragment)
    }

    @Test
    fun savedLanguageIsFirstAndMarkedAndConfirmGoesOnToOnboardingOrHome() {
        config.languageCode = "ja"
        config.isOnboardingComplete = true
        config.isPermissionComplete = true
        // Both values of onboarding_reopen are tried with the same saved state: true goes on to
        // onboarding and false goes straight to Home.
        for (onboardingReopen in listOf(true, false)) {
            start("onboarding_reopen" to onboardingReopen, "permission_reopen" to false)
            assertEquals("LfoFragment", route())
            assertEquals("ja", activity.resources.configuration.locales[0].language)
            val first = rows().first()
            assertEquals("Japanese", name(first))
            assertTrue(marked(first))
            // Only one row is marked, so the saved language has moved to the top instead of being
            // marked twice.
            assertEquals(1, rows().count { marked(it) })
            assertEquals(View.VISIBLE, view<View>(R.id.imgChooseLanguage).visibility)
            view<View>(R.id.imgChooseLanguage).performClick()
            idle()
            assertEquals("ja", config.languageCode)
            if (onboardingReopen) assertTrue(screen is OnboardingFragment) else openedHome()
        }
    }

    @Test
    @Config(qualifiers = "ja")
    fun deviceLanguageMovesUpInBothLists() {
        start()
        route()
        // Under the "ja" device qualifier, Japanese moves from index 5 to the top; only seven rows
        // are laid out.
        assertEquals(listOf("Japanese", "English", "Spanish", "Portuguese", "Hindi", "Korean", "German"), rows().map { name(it) })
        // The list from LanguageUtils gives another order for the same device language, with "ja"
        // at index 3.
        assertEquals(listOf("en", "es", "pt", "ja", "hi", "ko", "de", "fr", "it", "in"), LanguageUtils.getListLanguage().map { it.code })
    }

    @Test
    fun changeLangSavesAndAppliesTheCodeAndIgnoresAnEmptyOne() {
        start()
        route()
        LanguageUtils.changeLang("de", activity)
        assertEquals("de", config.languageCode)
        assertEquals("de", activity.resources.configuration.locales[0].language)
        // An empty code changes neither the saved value nor the applied locale.
        LanguageUtils.changeLang("", activity)
        assertEquals("de", config.languageCode)
        assertEquals("de", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun j5_onboardingShowsThreePagesWithTheirEventsAndOpensPermission() {
        config.languageCode = "en"
        // With a saved code and language_reopen off, the splash skips both language screens.
        start("language_reopen" to false)
        assertEquals("OnboardingFragment", route())
        val pager = view<ViewPager>(R.id.vpTutorial)
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            // single throws unless exactly one page fragment is resumed, which is the page on
            // screen.
            val current = screen!!.childFragmentManager.fragments.single { it.isResumed }
            assertEquals(app.getString(listOf(R.string.txt_intro_1, R.string.txt_intro_2, R.string.txt_intro_3)[page]),
                current.requireView().findViewById<TextView>(R.id.txtTitle).text.toString())
            snap(activity, "j5_onboarding${page + 1}")
            current.requireView().findViewById<View>(R.id.txtAction).performClick()
            // idle(500) lets the pager scroll to the next page before the loop reads it.
            idle(500)
        }
        // Each page logs a view event and then a click event, in page order.
        assertEquals(listOf("onboarding1_next_view", "onboarding1_next_click", "onboarding2_next_view", "onboarding2_next_click",
            "onboarding3_next_view", "onboarding3_next_click"), events("onboarding"))
        assertEquals(true, config.isOnboardingComplete)
        assertTrue(screen is PermissionFragmentV2)
    }

    /**
     * Sends one fast leftward drag: down at 80% of the width, five moves 40 pixels and 10 ms
     * apart, then up 200 pixels to the left at 60 ms, which the pager reads as a swipe forward.
     */
    private fun swipe(pager: View) {
        val t = SystemClock.uptimeMillis()
        val x = pager.width * 0.8f
        val y = pager.height / 2f
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x - 40f * i, y, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200f, y, 0))
        idle(500)
    }

    @Test
    fun swipeOnTheLastPageLeavesOnlyWhenOb3SwipeToPerIsTrue() {
        config.languageCode = "en"
        // Both permissions are granted, so finishing onboarding skips the permission screen and
        // opens Home.
        shadowOf(app).grantPermissions(BLUETOOTH_CONNECT, POST_NOTIFICATIONS)
        for (swipeToPer in listOf(false, true)) {
            start("language_reopen" to false, "ob3_swipe_to_per" to swipeToPer)
            route()
            val pager = view<ViewPager>(R.id.vpTutorial)
            // Jumps to the last page without animation, so the swipe starts from page index 2.
            pager.setCurrentItem(2, false)
            idle()
            swipe(pager)
            if (swipeToPer) {
                assertEquals(true, config.isOnboardingComplete)
                openedHome()
            } else {
                assertTrue(screen is OnboardingFragment)
                assertEquals(false, config.isOnboardingComplete)
                // No activity was started, since the swipe kept the user on onboarding.
                assertNull(shadowOf(activity).peekNextStartedActivity())
            }
        }
    }

    @Test
    fun backOnOnboardingFinishesOnlyWhenDisableBackIsFalse() {
        config.languageCode = "en"
        for (disableBack in listOf(true, false)) {
            // The key is written with a capital D as the remote config uses it.
            start("language_reopen" to false, "Disable_back" to disableBack)
            route()
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            // Back finishes the activity only when Disable_back is false; the onboarding fragment
            // stays the current screen either way.
            assertEquals(!disableBack, activity.isFinishing)
            assertTrue(screen is OnboardingFragment)
        }
    }

    /**
     * Saved language, onboarding done and both reopen switches off leave the permission screen as
     * the splash's destination.
     */
    private fun reachPermission() {
        config.languageCode = "en"
        config.isOnboardingComplete = true
        start("language_reopen" to false, "onboarding_reopen" to false)
        assertEquals("PermissionFragmentV2", route())
    }

    private fun assertSettingsPageOpened() {
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The settings intent targets this app's own details page through a "package" URI.
        assertEquals(Uri.fromParts("package", app.packageName, null), intent.data)
    }

    @Test
    fun j6_permissionRowsRequestGrantOrOpenSettingsAndSkipOpensHome() {
        reachPermission()
        snap(activity, "j6_permission")
        view<View>(R.id.lnBluetooth).performClick()
        // The Bluetooth row asks for BLUETOOTH_CONNECT and BLUETOOTH_ADMIN in one request.
        assertEquals(listOf(BLUETOOTH_CONNECT, BLUETOOTH_ADMIN), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(grant = true)
        assertTrue(view<SwitchCompat>(R.id.switchBluetooth).isChecked)
        snap(activity, "j6_bluetooth_granted")

        idle(1100)
        view<View>(R.id.lnNotification).performClick()
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(grant = false)
        assertFalse(view<SwitchCompat>(R.id.switchNotification).isChecked)
        // A denied notification request sends the user to the app details settings page.
        assertSettingsPageOpened()

        idle(1100)
        view<View>(R.id.txtSkip).performClick()
        // Skip marks the permission step complete even though notifications were denied.
        assertEquals(true, config.isPermissionComplete)
        openedHome()
    }

    @Test
    fun permissionGrantedSwitchesOnDeniedBluetoothOpensSettingsAndContinueOpensHome() {
        reachPermission()
        view<View>(R.id.lnBluetooth).performClick()
        answer(grant = false)
        assertFalse(view<SwitchCompat>(R.id.switchBluetooth).isChecked)
        assertSettingsPageOpened()

        idle(1100)
        view<View>(R.id.lnNotification).performClick()
        answer(grant = true)
        assertTrue(view<SwitchCompat>(R.id.switchNotification).isChecked)

        idle(1100)
        view<View>(R.id.txtContinue).performClick()
        assertEquals(true, config.isPermissionComplete)
        openedHome()
    }
}
