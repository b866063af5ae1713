/*
 * Drives the cleaning screens end to end under Robolectric on a 360×760 dp screen. Home's cards
 * open the mode chooser, whose three pages lead to the tone-based cleaning screen or the in-page
 * manual player; other cards open the vibration cleaner and the blower. PacedAudioTrack replaces
 * AudioTrack's short-array write so that tone threads are held to real playback speed, and its
 * static maps let tests read each track's rate, first samples and total samples written. Because
 * that pacing runs in real time, audio tests poll with waitFor, which sleeps and drains the main
 * looper, rather than only advancing the looper clock. The @Before step clears the shared track
 * state and grants Bluetooth permissions; the @After step destroys every launched activity and
 * waits until no tone thread is still writing.
 */
package com.pridatra.speakercleaner2

import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.app.Activity
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.pridatra.speakercleaner2.services.VibrationServiceV2
import com.pridatra.speakercleaner2.ui.activity.AutoCleaningActivityV2
import com.pridatra.speakercleaner2.ui.activity.BlowerActivityV2
import com.pridatra.speakercleaner2.ui.activity.HomeActivityV2
import com.pridatra.speakercleaner2.ui.activity.SelectTypeRemoveActivityV2
import com.pridatra.speakercleaner2.ui.activity.VibrateCleanerActivityV2
import com.pridatra.speakercleaner2.ui.customknob.KnobWithDotsView
import com.pridatra.speakercleaner2.ui.fragment.HeadPhoneFragment
import com.pridatra.speakercleaner2.ui.fragment.ManualRemoveFragment_v2
import com.pridatra.speakercleaner2.ui.fragment.SpeakerRemoveFragment
import com.pridatra.speakercleaner2.utils.Common
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.LockSupport
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog

/**
 * AudioTrack whose short writes block until the samples written so far have had time to play at
 * the track's rate, as on a device, and are recorded per track.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    /**
     * The AudioTrack behind this shadow, injected by Robolectric, so the static maps are keyed by
     * the real track object.
     */
    @field:RealObject
    private lateinit var track: AudioTrack

    /**
     * Replaces the native write. It stamps the call, registers a track on its first write, then
     * parks the calling thread until the track's start time plus the playing time of all samples
     * written so far. For example, at 44100 Hz a first 1024-sample chunk ends about 23.2 ms after
     * the start. parkNanos returns at once when that moment has already passed, and the method
     * reports every sample as written.
     */
    @Implementation
    fun native_write_short(data: ShortArray, offset: Int, size: Int, format: Int, blocking: Boolean): Int {
        // Stamped before the open check, so closeScreens also sees writes that keep arriving after
        // recording has stopped.
        lastWrite = System.nanoTime()
        // Once closed, writes return at once without pacing or recording, which lets leftover tone
        // loops run out quickly.
        if (!open) return size
        // putIfAbsent returns null only on a track's first write, so each track is listed, has its
        // first chunk copied and gets its start time exactly once, in order of first write.
        if (written.putIfAbsent(track, 0) == null) {
            tracks += track
            firstChunk[track] = data.copyOfRange(offset, offset + size)
            started[track] = System.nanoTime()
        }
        // Running sample total for this track; merge adds size to the stored count, so after three
        // 1024-sample writes it is 3072.
        val total = written.merge(track, size, Int::plus)!!
        // The Long constant keeps total times 1e9 out of Int range. With total 132300 at 132300
        // Hz, the thread waits until one second after the first write.
        LockSupport.parkNanos(started[track]!! + total * 1_000_000_000L / track.sampleRate - System.nanoTime())
        return size
    }

    /**
     * Static, so every track in the sandbox and the test thread share it; CleaningTest.device
     * clears it before each test.
     */
    companion object {
        /**
         * Set to false by closeScreens to release paced writers.
         */
        @Volatile var open = true
        /**
         * nanoTime of the latest write call on any track.
         */
        @Volatile var lastWrite = 0L
        /**
         * Tracks in order of first write; lastTrack(n) reads the n-th.
         */
        val tracks = CopyOnWriteArrayList<AudioTrack>()
        /**
         * Samples written per track; dividing by the track's rate gives the seconds of tone
         * played.
         */
        val written = ConcurrentHashMap<AudioTrack, Int>()
        /**
         * Copy of the first buffer written to each track, compared against the expected waveform.
         */
        val firstChunk = ConcurrentHashMap<AudioTrack, ShortArray>()
        /**
         * nanoTime of each track's first write, the base of its pacing deadline.
         */
        val started = ConcurrentHashMap<AudioTrack, Long>()
    }
}

/** J10 to J16: the cleaning tools, reached from Home's cards. */
@Config(shadows = [PacedAudioTrack::class], qualifiers = "w360dp-h760dp")
class CleaningTest : AppTest() {
    /**
     * Shadow of the default Bluetooth adapter, looked up afresh on each use.
     */
    private val bt get() = shadowOf(BluetoothAdapter.getDefaultAdapter())
    /**
     * Every activity controller started through launch, kept so closeScreens can tear each one
     * down.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun device() {
        // The recorder's static state survives between tests in one sandbox, so it is emptied and
        // reopened here.
        PacedAudioTrack.tracks.clear(); PacedAudioTrack.written.clear(); PacedAudioTrack.firstChunk.clear(); PacedAudioTrack.started.clear()
        PacedAudioTrack.open = true
        // With these permissions granted and the adapter on, the headphone checks reach the
        // headset logic. One test denies BLUETOOTH_CONNECT afterwards to take the permission path.
        shadowOf(app).grantPermissions(BLUETOOTH, BLUETOOTH_ADMIN, BLUETOOTH_CONNECT)
        bt.setState(BluetoothAdapter.STATE_ON)
    }

    /** Closes the screens, then lets tone loops that outlive them run out before the next test. */
    @After
    fun closeScreens() {
        // Destroys newest first, so activities opened later go before the ones that opened them;
        // runCatching keeps one failed teardown from skipping the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // No audio was started, so there is nothing to wait for.
        if (PacedAudioTrack.tracks.isEmpty()) return
        PacedAudioTrack.open = false
        // Sleeps in 400 ms steps until no write has happened for 300 ms, so a tone thread from
        // this test cannot write into the next test's cleared maps.
        do Thread.sleep(400) while (System.nanoTime() - PacedAudioTrack.lastWrite < 300_000_000L)
    }

    /**
     * Asserting the target class checks the navigation that produced the intent. The activity is
     * then created, started and resumed, and due main-looper tasks are run.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get().also { idle() }
    }

    /**
     * Opens Home, taps the given card and returns the intent Home started. Reading
     * nextStartedActivity consumes it, so each call sees only its own navigation.
     */
    private fun fromHome(card: Int): Intent {
        val home = launch(HomeActivityV2::class.java, Intent(app, HomeActivityV2::class.java))
        home.tap(card)
        return shadowOf(home).nextStartedActivity
    }

    /**
     * The mode chooser reached from a Home card, such as btnWaterRemove or lnDustRemove.
     */
    private fun select(card: Int) = launch(SelectTypeRemoveActivityV2::class.java, fromHome(card))

    /**
     * Idles first so ViewPager2 has attached the page. "f" plus the position is the tag
     * FragmentStateAdapter gives its fragments when item ids equal positions.
     */
    private fun page(a: FragmentActivity, i: Int): View {
        idle()
        return a.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
    }

    /** Finds [id] in an activity's window or under a view. */
    private fun Any.find(id: Int): View = (if (this is Activity) window.decorView else this as View).findViewById(id)
    /**
     * Fails when the view has no click listener, since performClick then returns false; idling
     * lets work posted by the click run.
     */
    private fun Any.tap(id: Int) {
        assertTrue(find(id).performClick()); idle()
    }

    private fun Any.text(id: Int) = (find(id) as TextView).text.toString()
    private fun Any.shown(id: Int) = find(id).visibility
    /**
     * Resource id the view's background drawable was loaded from, as recorded by Robolectric.
     */
    private fun Any.bg(id: Int) = shadowOf(find(id).background).createdFromResId
    /**
     * The same, for an ImageView's drawable.
     */
    private fun Any.image(id: Int) = shadowOf((find(id) as ImageView).drawable).createdFromResId
    private fun color(id: Int) = app.getColor(id)

    /** Waits in real time, running the main looper, until [done] holds. */
    private fun waitFor(seconds: Int = 5, done: () -> Boolean): Boolean {
        // Unlike idleUntil, this counts wall-clock time, which is what the paced audio threads
        // follow. Each pass sleeps 20 ms, then runs the main-looper tasks that are due.
        val until = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < until) { Thread.sleep(20); idle() }
        return done()
    }

    /**
     * Turns text such as "42 %" into 42; any other format throws.
     */
    private fun percent(a: Activity) = a.text(R.id.tvPercent).removeSuffix(" %").toInt()

    /**
     * Makes the audio manager report a single wired headset as output, which opens the headphone
     * tab without Bluetooth.
     */
    private fun wiredHeadset() = shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(
        listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build())
    )

    /**
     * Registers a headset profile proxy with the adapter. Only the connected case carries a device
     * and marks the HEADSET profile connected, so the other case gives an empty proxy.
     */
    private fun headsetProxy(connected: Boolean) {
        val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        if (connected) {
            shadowOf(headset).addConnectedDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB"))
            bt.setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED)
        }
        bt.setProfileProxy(BluetoothProfile.HEADSET, headset)
    }

    /**
     * Checks the pager's current page. Only the tab at selected may have the selected background
     * and white text; the other two must have the border background and the inactive colour.
     */
    private fun assertTab(a: Activity, selected: Int) {
        assertEquals(selected, a.findViewById<ViewPager2>(R.id.vpRemove).currentItem)
        listOf(R.id.tvSpeaker, R.id.tvHeadphone, R.id.tvManual).forEachIndexed { i, id ->
            val on = i == selected
            assertEquals(if (on) R.drawable.bg_item_tab_select else R.drawable.bg_item_language_border, a.bg(id))
            assertEquals(color(if (on) R.color.white else R.color.color_unactive), (a.find(id) as TextView).currentTextColor)
        }
    }

    /**
     * level is 1 to 3; only the icon at that position is tinted blue, and the others take the 400
     * text colour.
     */
    private fun assertLevel(page: View, level: Int) =
        listOf(R.id.ivSlightlyWet, R.id.ivVeryWet, R.id.ivStrongRemove).forEachIndexed { i, id ->
            val tint = page.find(id).backgroundTintList!!.defaultColor
            assertEquals(color(if (i + 1 == level) R.color.colorBlue else R.color.color_text_400), tint)
        }

    private fun levelTexts(page: View) = listOf(R.id.tvSlightlyWet, R.id.tvVeryWet, R.id.tvStrongRemove).map { page.text(it) }

    /** Touches the knob at [angle] degrees (0 up, clockwise). */
    private fun turn(knob: View, angle: Double) {
        // The touch point lies a third of the knob's width from its centre. Angle 0 gives the top
        // of that circle and 90 its right edge; y grows downwards, so the cosine is subtracted.
        val r = knob.width / 3.0
        val rad = Math.toRadians(angle)
        val x = (knob.width / 2.0 + sin(rad) * r).toFloat()
        val y = (knob.height / 2.0 - cos(rad) * r).toFloat()
        val t = SystemClock.uptimeMillis()
        // Down and up at the same point and time: a tap with no drag.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            knob.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, y, 0))
        }
        idle()
    }

    /** Counts the dots drawn in the active colour, sampling each dot's centre. */
    private fun litDots(view: KnobWithDotsView): Int {
        // Renders the view off screen so pixel colours can be read.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        // Radius in pixels at which dots are sampled; the count is only right while this matches
        // where the view draws them.
        val radius = view.width / 4.0 + 50
        return (0 until 30).count { i ->
            val a = Math.toRadians(35 + i * 290.0 / 30 + 90)
            // A dot counts as lit only when its centre pixel exactly equals the active colour.
            bmp.getPixel((view.width / 2.0 + cos(a) * radius).toInt(), (view.height / 2.0 + sin(a) * radius).toInt()) ==
                color(R.color.dot_active)
        }
    }

    /**
     * count is 1-based. It waits up to five seconds for that many tracks and returns the count-th
     * one created; lastTrack(2), for example, is the track opened on resume or clean again.
     */
    private fun lastTrack(count: Int): AudioTrack {
        assertTrue(waitFor { PacedAudioTrack.tracks.size >= count })
        return PacedAudioTrack.tracks[count - 1]
    }

    private fun cleaningFrom(select: Activity, level: Int, tab: Int = 0): AutoCleaningActivityV2 {
        val p = page(select as FragmentActivity, tab)
        // Levels 1, 2 and 3 map to the slightly wet, very wet and strong buttons.
        p.tap(listOf(R.id.lnSlightlyWet, R.id.lnVeryWet, R.id.lnStrongRemove)[level - 1])
        p.tap(R.id.btnCleanSpeaker)
        // The chooser's started intent opens the cleaning screen, which is also registered for
        // teardown.
        return launch(AutoCleaningActivityV2::class.java, shadowOf(select).nextStartedActivity)
    }

    // ---- J10 ----

    @Test
    fun j10_modeChooserSwitchesTabsAndBackCloses() {
        val a = select(R.id.btnWaterRemove)
        assertEquals(app.getString(R.string.water_remove), a.text(R.id.txtTitle))
        idle()
        // The chooser offers three pages: speaker, headphone and manual.
        assertEquals(3, a.findViewById<ViewPager2>(R.id.vpRemove).adapter!!.itemCount)
        assertTrue(a.supportFragmentManager.findFragmentByTag("f0") is SpeakerRemoveFragment)
        assertTab(a, 0)
        snap(a, "j10_select_speaker")
        a.tap(R.id.tvManual)
        assertTab(a, 2)
        assertTrue(a.supportFragmentManager.findFragmentByTag("f2") is ManualRemoveFragment_v2)
        snap(a, "j10_select_manual")
        // The headphone tab only switches when a headset is present, so one is attached just
        // before the tap.
        wiredHeadset()
        a.tap(R.id.tvHeadphone)
        assertTab(a, 1)
        assertTrue(a.supportFragmentManager.findFragmentByTag("f1") is HeadPhoneFragment)
        snap(a, "j10_select_headphone")
        a.tap(R.id.tvSpeaker)
        assertTab(a, 0)
        a.tap(R.id.ivBack)
        assertTrue(a.isFinishing)
    }

    @Test
    fun headphoneTabOpensForABluetoothHeadsetOrAWiredOneEvenWithBluetoothOff() {
        // A connected Bluetooth headset is enough for the first chooser.
        headsetProxy(connected = true)
        val a = select(R.id.btnWaterRemove)
        a.tap(R.id.tvHeadphone)
        assertTab(a, 1)
        // getLatestDialog may return null or an older dialog, so only a dialog still showing fails
        // the check.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        // In the second chooser, Bluetooth is off and no Bluetooth headset is connected, but a
        // wired headset still opens the page.
        bt.setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_DISCONNECTED)
        bt.setState(BluetoothAdapter.STATE_OFF)
        wiredHeadset()
        val b = select(R.id.lnDustRemove)
        b.tap(R.id.tvHeadphone)
        assertTab(b, 1)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun withoutAHeadsetThePlugInDialogShowsAndOpensBluetoothSettings() {
        // The proxy exists but lists no device, so the headphone tab stays on page 0 and the
        // plug-in dialog appears.
        headsetProxy(connected = false)
        val a = select(R.id.btnWaterRemove)
        a.tap(R.id.tvHeadphone)
        assertTab(a, 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(R.drawable.img_head_phone_dialog, dialog.window!!.decorView.image(R.id.imgPictureCommon))
        snap(dialog.window!!.decorView, "j10_plugin_dialog")
        dialog.window!!.decorView.tap(R.id.btnGotoSettings)
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(a).nextStartedActivity.action)
        assertFalse(dialog.isShowing)

        // With Bluetooth off and a dust chooser, the dialog shows the dust picture and its close
        // icon dismisses it.
        bt.setState(BluetoothAdapter.STATE_OFF)
        val b = select(R.id.lnDustRemove)
        b.tap(R.id.tvHeadphone)
        assertTab(b, 0)
        val dust = ShadowDialog.getLatestDialog()
        assertTrue(dust.isShowing)
        assertEquals(R.drawable.img_head_phone_dust, dust.window!!.decorView.image(R.id.imgPictureCommon))
        dust.window!!.decorView.tap(R.id.ivDelete)
        assertFalse(dust.isShowing)
    }

    @Test
    fun headphoneTabAsksForBluetoothConnectAndADenialOpensTheAppSettings() {
        // Overrides the grant from device() so that the tap asks for the permission.
        shadowOf(app).denyPermissions(BLUETOOTH_CONNECT)
        val a = select(R.id.btnWaterRemove)
        a.tap(R.id.tvHeadphone)
        val request = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(BLUETOOTH_CONNECT), request.requestedPermissions)
        assertTab(a, 0)
        // Feeds a denial back to the activity, which then opens this app's details page in system
        // settings.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    // ---- J11, J12 ----

    @Test
    fun j11_speakerPageSetsTheLevelAndOpensCleaningForTheSpeaker() {
        val a = select(R.id.btnWaterRemove)
        val p = page(a, 0)
        assertEquals(listOf(R.string.slightly_wet, R.string.very_wet, R.string.strong_remove).map(app::getString), levelTexts(p))
        // Level 1 is selected when the page opens.
        assertLevel(p, 1)
        p.tap(R.id.lnVeryWet)
        assertLevel(p, 2)
        p.tap(R.id.lnStrongRemove)
        assertLevel(p, 3)
        snap(a, "j11_speaker_page")
        p.tap(R.id.btnCleanSpeaker)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AutoCleaningActivityV2::class.java.name, next.component?.className)
        // After strong removal is chosen, the cleaning screen receives SELECT_TYPE 3 and the water
        // type.
        assertEquals(3, next.getIntExtra("SELECT_TYPE", 0))
        assertEquals("TYPE_WATER", next.getStringExtra("TYPE_REMOVE"))
        // The device choice is written to the preferences file named after the package: 1 for the
        // speaker page here, 2 for the headphone page in the next test.
        assertEquals(1, app.getSharedPreferences(app.packageName, 0).getInt(Common.KEY_TYPE_DEVICES, -1))
    }

    @Test
    fun j12_headphonePageSetsTheLevelAndOpensCleaningForTheHeadphone() {
        wiredHeadset()
        val a = select(R.id.btnWaterRemove)
        a.tap(R.id.tvHeadphone)
        val p = page(a, 1)
        assertEquals(R.drawable.img_head_phone_dialog, p.image(R.id.imgDevicesRemove))
        assertLevel(p, 1)
        p.tap(R.id.lnVeryWet)
        assertLevel(p, 2)
        snap(a, "j12_headphone_page")
        p.tap(R.id.btnCleanSpeaker)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AutoCleaningActivityV2::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra("SELECT_TYPE", 0))
        assertEquals("TYPE_WATER", next.getStringExtra("TYPE_REMOVE"))
        assertEquals(2, Common.getTypeDevices(app))
    }

    @Test
    fun dustTypeUsesDustTitleWordingAndImagesOnBothPages() {
        wiredHeadset()
        val a = select(R.id.lnDustRemove)
        assertEquals(app.getString(R.string.dust_remove), a.text(R.id.txtTitle))
        val dustWords = listOf(R.string.little_dust, R.string.very_dust, R.string.strong_remove).map(app::getString)
        val speaker = page(a, 0)
        assertEquals(dustWords, levelTexts(speaker))
        assertEquals(R.drawable.img_dust_remove, speaker.image(R.id.imgDevicesRemove))
        // The water animation is hidden for dust.
        assertEquals(View.INVISIBLE, speaker.shown(R.id.animWater))
        snap(a, "j11_speaker_page_dust")
        a.tap(R.id.tvHeadphone)
        val headphone = page(a, 1)
        assertEquals(dustWords, levelTexts(headphone))
        assertEquals(R.drawable.img_head_phone_dust, headphone.image(R.id.imgDevicesRemove))
        headphone.tap(R.id.btnCleanSpeaker)
        assertEquals("TYPE_DUST", shadowOf(a).nextStartedActivity.getStringExtra("TYPE_REMOVE"))
    }

    // ---- J13 ----

    @Test
    fun j13_autoCleaningPlaysTheToneToSuccessAgainAndGoesHome() {
        val a = cleaningFrom(select(R.id.btnWaterRemove), level = 3)
        val track = lastTrack(1)
        // The tone rate is 44100 Hz times the level, here 132300 Hz.
        assertEquals(44100 * 3, track.sampleRate)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
        // The first buffer holds 1024 full-scale samples of sin(2π·200·n/44100), each rounded
        // toward zero to a Short.
        val expected = ShortArray(1024) { (Short.MAX_VALUE * sin(2 * Math.PI * 200 * it / 44100)).toInt().toShort() }
        assertArrayEquals(expected, PacedAudioTrack.firstChunk[track])
        assertEquals(R.drawable.img_water_core_remove, a.image(R.id.imgDevicesRemove))
        assertEquals(View.VISIBLE, a.shown(R.id.animWater))
        // Polls in real time because progress follows the paced audio thread.
        assertTrue(waitFor { percent(a) in 3..60 })
        assertEquals(View.VISIBLE, a.shown(R.id.tvStop))
        snap(a, "j13_cleaning")

        // The run is not done within 12 s but is done within the following 25 s.
        assertFalse(waitFor(12) { a.text(R.id.tvPercent) == "100 %" })
        assertTrue(waitFor(25) { a.text(R.id.tvPercent) == "100 %" })
        // Since writes are paced, the sample total measures tone time: 28 to 30 seconds at 132300
        // Hz, that is 3,704,400 to 3,969,000 samples.
        assertTrue(PacedAudioTrack.written[track]!! in 44100 * 3 * 28..44100 * 3 * 30)
        assertEquals(app.getString(R.string.clean_success), a.text(R.id.tvStatusClean))
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.tvStop, R.id.tvCleanAgain, R.id.tvBackToHome).map { a.shown(it) })
        assertEquals(R.drawable.img_dust_remove_clear, a.image(R.id.imgDevicesRemove))
        snap(a, "j13_success")

        // Advances the looper clock by 1.1 s before the next tap.
        idle(1100)
        a.tap(R.id.tvCleanAgain)
        // Clean again opens a second track at the same rate.
        val again = lastTrack(2)
        assertEquals(44100 * 3, again.sampleRate)
        assertEquals(app.getString(R.string.txt_cleaning), a.text(R.id.tvStatusClean))
        assertEquals(View.VISIBLE, a.shown(R.id.tvStop))
        assertTrue(waitFor(35) { a.text(R.id.tvPercent) == "100 %" && a.shown(R.id.tvBackToHome) == View.VISIBLE })

        idle(1100)
        a.tap(R.id.tvBackToHome)
        val home = shadowOf(a).nextStartedActivity
        assertEquals(HomeActivityV2::class.java.name, home.component?.className)
        // A completed water cleaning sends Home with isShowRate set and counts one in
        // timeRateDone.
        assertTrue(home.getBooleanExtra("isShowRate", false))
        assertEquals(1, config.timeRateDone)
        assertTrue(a.isFinishing)
    }

    @Test
    fun stopOrBackSilenceTheToneAndCloseTheCleaningScreen() {
        val a = cleaningFrom(select(R.id.btnWaterRemove), level = 1)
        val track = lastTrack(1)
        // Level 1 gives the base 44100 Hz.
        assertEquals(44100, track.sampleRate)
        a.tap(R.id.tvStop)
        // Stop releases the track, which leaves it uninitialised, and closes the screen; the
        // percentage never reaches 100 % afterwards.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        assertTrue(a.isFinishing)
        assertFalse(waitFor(2) { a.text(R.id.tvPercent) == "100 %" })

        val b = cleaningFrom(select(R.id.lnDustRemove), level = 2)
        val second = lastTrack(2)
        assertEquals(44100 * 2, second.sampleRate)
        // System back acts like Stop for a level 2 dust cleaning at 88200 Hz.
        b.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(AudioTrack.STATE_UNINITIALIZED, second.state)
        assertTrue(b.isFinishing)
    }

    @Test
    fun dustHeadphoneCleaningKeepsItsImagesAndDoesNotCountForTheRate() {
        wiredHeadset()
        val s = select(R.id.lnDustRemove)
        s.tap(R.id.tvHeadphone)
        // tab 1 is the headphone page.
        val a = cleaningFrom(s, level = 3, tab = 1)
        assertEquals(R.drawable.img_head_phone_dust, a.image(R.id.imgDevicesRemove))
        assertEquals(View.INVISIBLE, a.shown(R.id.animWater))
        assertTrue(waitFor(35) { a.text(R.id.tvPercent) == "100 %" && a.shown(R.id.tvBackToHome) == View.VISIBLE })
        assertEquals(R.drawable.img_head_phone_dust, a.image(R.id.imgDevicesRemove))
        snap(a, "j13_success_dust_headphone")
        a.tap(R.id.tvBackToHome)
        val home = shadowOf(a).nextStartedActivity
        // Unlike the water run in j13, this run does not ask Home to show the rate prompt, and it
        // leaves timeRateDone unset or 0.
        assertFalse(home.getBooleanExtra("isShowRate", false))
        assertEquals(0, config.timeRateDone ?: 0)
    }

    // ---- J14 ----

    private fun manual(): Pair<SelectTypeRemoveActivityV2, View> {
        // Opens a water chooser and moves to its manual page, returning the activity and that
        // page's view.
        val a = select(R.id.btnWaterRemove)
        a.tap(R.id.tvManual)
        return a to page(a, 2)
    }

    @Test
    fun j14_manualKnobSetsFactorAndDotsAndPlaysWithStopContinueAndAgain() {
        val (a, p) = manual()
        val dots = p.find(R.id.knobWithDots) as KnobWithDotsView
        // No dot is lit before the knob is turned.
        assertEquals(0, litDots(dots))
        // At 170 degrees all thirty dots light, and the tone then plays at four times 44100 Hz.
        turn(p.find(R.id.knob), 170.0)
        assertEquals(30, litDots(dots))
        snap(a, "j14_manual")
        p.tap(R.id.btnCleanSpeaker)
        val track = lastTrack(1)
        assertEquals(44100 * 4, track.sampleRate)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
        assertEquals(app.getString(R.string.txt_cleaning), p.text(R.id.tvStatusClean))
        // While the tone plays, the status and Stop are shown and the Clean button is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(R.id.tvStatusClean, R.id.btnCleanSpeaker, R.id.btnStop).map { p.shown(it) })

        p.tap(R.id.btnStop)
        // Stop pauses the same track rather than releasing it.
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, track.playState)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.btnContinue, R.id.btnStop).map { p.shown(it) })
        snap(a, "j14_manual_stopped")

        p.tap(R.id.btnContinue)
        // Continue releases the paused track and opens a new one, so the second track plays the
        // whole session.
        val resumed = lastTrack(2)
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        assertEquals(44100 * 4, resumed.sampleRate)
        assertEquals(View.VISIBLE, p.shown(R.id.btnStop))
        assertTrue(waitFor(35) { p.shown(R.id.btnCleanAgain) == View.VISIBLE })
        // The resumed track still plays 28 to 30 s of tone, which is 4,939,200 to 5,292,000
        // samples at 176400 Hz.
        assertTrue(PacedAudioTrack.written[resumed]!! in 44100 * 4 * 28..44100 * 4 * 30)
        assertEquals(app.getString(R.string.clean_success), p.text(R.id.tvStatusClean))
        snap(a, "j14_manual_success")

        // Clean again opens a third track with the same factor.
        p.tap(R.id.btnCleanAgain)
        assertEquals(44100 * 4, lastTrack(3).sampleRate)
        assertEquals(app.getString(R.string.txt_cleaning), p.text(R.id.tvStatusClean))
        assertEquals(View.VISIBLE, p.shown(R.id.btnStop))
    }

    @Test
    fun leavingTheManualScreenEndsTheSessionAndCleanStartsANewOne() {
        val (_, p) = manual()
        p.tap(R.id.btnCleanSpeaker)
        val track = lastTrack(1)
        // Pausing the activity releases the playing track; after resume, the page is back in its
        // idle state.
        controllers.last().pause()
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        controllers.last().resume(); idle()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.btnCleanSpeaker, R.id.btnStop).map { p.shown(it) })
        p.tap(R.id.btnCleanSpeaker)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, lastTrack(2).playState)
    }

    /** A fragment's view goes (as to the back stack) and comes back: its scope still runs work. */
    @Test
    fun fragmentScopeRunsAgainForARecreatedView() {
        val a = select(R.id.btnWaterRemove)
        // Detaching and then attaching destroys and recreates the fragment's view while the
        // fragment itself stays.
        val f = a.supportFragmentManager.fragments.first { it is SpeakerRemoveFragment } as SpeakerRemoveFragment
        a.supportFragmentManager.beginTransaction().detach(f).commitNow()
        a.supportFragmentManager.beginTransaction().attach(f).commitNow()
        var ran = false
        // launch here is the coroutine builder called on the fragment as a scope; the block must
        // still run after the view was recreated.
        f.launch { ran = true }
        idle()
        assertTrue(ran)
    }

    @Test
    fun knobValueStepsTheFactorByIntegerDivisionAndLightsADotPerThirtieth() {
        // Each triple holds a knob angle (null for no touch), the lit dots and the expected rate
        // factor. Untouched gives 0 dots and 44100 Hz, 0 degrees gives 15 dots and 88200 Hz, and
        // 142.1 degrees gives 29 dots and 132300 Hz.
        listOf(Triple(null, 0, 1), Triple(0.0, 15, 2), Triple(142.1, 29, 3)).forEachIndexed { i, (angle, lit, factor) ->
            val (_, p) = manual()
            angle?.let { turn(p.find(R.id.knob), it) }
            assertEquals(lit, litDots(p.find(R.id.knobWithDots) as KnobWithDotsView))
            p.tap(R.id.btnCleanSpeaker)
            // Tracks accumulate across the loop's choosers, so iteration i reads track i + 1.
            assertEquals(44100 * factor, lastTrack(i + 1).sampleRate)
            // Stopping pauses the tone before the next chooser opens.
            p.tap(R.id.btnStop)
        }
    }

    // ---- J15 ----

    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    /** Real-time moments at which a new vibration pulse began during [millis]. */
    private fun pulses(millis: Long): List<Long> {
        // A new pattern object on the shadow marks a new pulse. Polling every millisecond in real
        // time follows the service's own timing.
        var last = vibrator.pattern
        val seen = mutableListOf<Long>()
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            val now = vibrator.pattern
            if (now !== last) { seen += System.currentTimeMillis(); last = now }
            Thread.sleep(1)
        }
        return seen
    }

    /**
     * Sorts the gaps between successive times and takes the one at size/2, the upper middle for an
     * even count. It needs at least two times, or the index is out of range.
     */
    private fun medianGap(times: List<Long>) = times.zipWithNext { x, y -> y - x }.sorted().let { it[it.size / 2] }

    /**
     * Consumes the next service start the app requested and checks that it targets
     * VibrationServiceV2 with the given mode.
     */
    private fun startedService(mode: Int): Intent {
        val intent = shadowOf(app).nextStartedService
        assertEquals(VibrationServiceV2::class.java.name, intent.component?.className)
        assertEquals(mode, intent.getIntExtra("mode", 0))
        return intent
    }

    @Test
    fun j15_vibrateCleanerRunsToSuccessAndCleansAgainStopsAndGoesBack() {
        val a = launch(VibrateCleanerActivityV2::class.java, fromHome(R.id.lnVibrateCleaner))
        // The screen starts paused.
        assertTrue(VibrationServiceV2.isPaused)
        a.tap(R.id.lnStrongRemove)
        assertEquals(R.drawable.bg_normal_active, a.bg(R.id.lnStrongRemove))
        assertEquals(R.drawable.custom_water_headphone, a.bg(R.id.lnNormal))
        snap(a, "j15_vibrate")
        a.tap(R.id.btnCleanSpeaker)
        // Strong removal starts the service in mode 2.
        startedService(2)
        assertFalse(VibrationServiceV2.isPaused)
        assertEquals(2, VibrationServiceV2.selectMode)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(R.id.tvPercent, R.id.btnStop, R.id.btnCleanSpeaker).map { a.shown(it) })
        idle(1500)
        // After 1.5 s of looper time, progress is 9 to 12 %; after 14 s more, it reads 100 %.
        assertTrue(percent(a) in 9..12)
        snap(a, "j15_vibrating")
        idle(14000)
        assertEquals("100 %", a.text(R.id.tvPercent))
        assertEquals(app.getString(R.string.clean_success), a.text(R.id.tvStatusClean))
        assertTrue(VibrationServiceV2.isPaused)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.lnTool, R.id.tvCleanAgain, R.id.tvBackToHome).map { a.shown(it) })
        snap(a, "j15_success")

        a.tap(R.id.tvCleanAgain)
        startedService(2)
        assertFalse(VibrationServiceV2.isPaused)
        // Clean again restarts near 0 %.
        assertTrue(percent(a) <= 1)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(R.id.lnTool, R.id.btnStop, R.id.tvCleanAgain).map { a.shown(it) })
        a.tap(R.id.btnStop)
        assertTrue(VibrationServiceV2.isPaused)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.btnCleanSpeaker, R.id.btnStop, R.id.tvPercent).map { a.shown(it) })
        // No late success appears after stopping.
        idle(2000)
        assertEquals(View.GONE, a.shown(R.id.tvCleanAgain))

        a.tap(R.id.ivBack)
        // Back also stops the service.
        assertEquals(VibrationServiceV2::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun pulsePatternFollowsTheModeAndNormalCountsTwoPercentATick() {
        val a = launch(VibrateCleanerActivityV2::class.java, fromHome(R.id.lnVibrateCleaner))
        a.tap(R.id.btnCleanSpeaker)
        // Robolectric does not run requested services, so the started intent, with the default
        // mode 1, is fed to a service built here. destroy in finally ends its pulsing even when an
        // assertion fails.
        val normal = Robolectric.buildService(VibrationServiceV2::class.java, startedService(1)).create().startCommand(0, 1)
        try {
            val times = pulses(1300)
            assertEquals(100L, vibrator.milliseconds)
            // Normal mode pulses for 100 ms with a median gap of about a third of a second; the
            // bounds leave room for scheduling delay, and the message prints the times on failure.
            assertTrue("$times", medianGap(times) in 290L..420L)
            idle(900)
            // After another 0.9 s of looper time, progress reads 8 %.
            assertEquals(8, percent(a))
        } finally { normal.destroy() }

        a.tap(R.id.btnStop)
        a.tap(R.id.lnStrongRemove)
        // Lets pending screen work settle before strong mode starts.
        idle(600)
        a.tap(R.id.btnCleanSpeaker)
        val strong = Robolectric.buildService(VibrationServiceV2::class.java, startedService(2)).create().startCommand(0, 1)
        try {
            val times = pulses(1300)
            // Strong mode pulses for 200 ms, about twice as often.
            assertEquals(200L, vibrator.milliseconds)
            assertTrue("$times", medianGap(times) in 145L..220L)
        } finally { strong.destroy() }
    }

    @Test
    fun serviceRunsInTheForegroundWithItsChannelAndStopsPulsingWhenDestroyed() {
        // Clears the shared pause flag before the service is started directly.
        VibrationServiceV2.isPaused = false
        val intent = Intent(app, VibrationServiceV2::class.java).putExtra("mode", 2)
        val controller = Robolectric.buildService(VibrationServiceV2::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("vibration_channel"))
        // Foreground notification id 1 on the vibration channel.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertEquals("vibration_channel", shadowOf(service).lastForegroundNotification.channelId)
        assertTrue(pulses(500).size >= 2)
        controller.destroy()
        assertTrue(shadowOf(service).isForegroundStopped)
        // After destroy, no new pulse appears within 600 ms and the vibrator is idle.
        assertTrue(pulses(600).isEmpty())
        assertFalse(vibrator.isVibrating)
    }

    // ---- J16 ----

    /** The fan's turn over [millis] of frames (a full idle would run the animation to its end). */
    private fun turnOf(fan: View, millis: Long): Float {
        val looper = shadowOf(Looper.getMainLooper())
        val from = fan.rotation
        val end = SystemClock.uptimeMillis() + millis
        // nextScheduledTaskTime is zero when nothing is queued, so the range ends the loop then as
        // well as at end. Each task run moves the looper clock to that task's time.
        while (looper.nextScheduledTaskTime.toMillis() in 1..end) looper.runOneTask()
        // The rotation change is folded into 0 to 360: from 350 to 20 degrees gives (20 − 350 +
        // 360) % 360 = 30.
        return (fan.rotation - from + 360) % 360
    }

    /**
     * Clicks without idling, since a full idle would run the fan animation to its end.
     */
    private fun Activity.press(id: Int) = assertTrue(find(id).performClick())

    @Test
    fun j16_blowerSpinsTheFanAndTurnsOnAndOffThroughTheGate() {
        // A stale count is stored before launch; opening the blower resets it to 0.
        config.timeInterBlower = 7
        val a = launch(BlowerActivityV2::class.java, fromHome(R.id.lnBlower))
        assertEquals(0, config.timeInterBlower)
        a.tap(R.id.tvHigh)
        assertEquals(listOf(R.drawable.bg_unselected_blower, R.drawable.bg_unselected_blower, R.drawable.bg_selected_blower),
            listOf(R.id.tvLow, R.id.tvMedium, R.id.tvHigh).map { a.bg(it) })
        a.press(R.id.btnTurnOn)
        val fan = a.find(R.id.ivBlower)
        // The first 100 ms let the animation start, and the next 250 ms are measured.
        turnOf(fan, 100)
        // At high speed the fan turns 180 degrees in 250 ms, one turn every half second, within 15
        // degrees.
        assertEquals(180f, turnOf(fan, 250), 15f)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.btnTurnOn, R.id.btnTurnOff).map { a.shown(it) })
        // Turning on also starts the vibration service in mode 2.
        startedService(2)
        assertFalse(VibrationServiceV2.isPaused)
        assertEquals(2, VibrationServiceV2.selectMode)
        snap(a, "j16_blower_on")

        idle(600)
        a.tap(R.id.btnTurnOff)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.btnTurnOn, R.id.btnTurnOff).map { a.shown(it) })
        assertTrue(VibrationServiceV2.isPaused)
        val stopped = fan.rotation
        // After turn-off the fan no longer moves.
        idle(300)
        assertEquals(stopped, fan.rotation)
        // The counter ends at 2 after this sequence.
        assertEquals(2, config.timeInterBlower)
        snap(a, "j16_blower_off")
        a.tap(R.id.ivBack)
        assertTrue(a.isFinishing)
    }

    /**
     * Low, medium and high give 30, 90 and 180 degrees per 250 ms, that is 3 s, 1 s and 0.5 s per
     * turn. The fan starts at low.
     */
    @Test
    fun fanTakesThreeSecondsOneSecondOrHalfASecondATurn() {
        val a = launch(BlowerActivityV2::class.java, fromHome(R.id.lnBlower))
        val fan = a.find(R.id.ivBlower)
        a.press(R.id.btnTurnOn)
        turnOf(fan, 100)
        assertEquals(30f, turnOf(fan, 250), 15f)
        a.press(R.id.tvMedium)
        turnOf(fan, 100)
        assertEquals(90f, turnOf(fan, 250), 15f)
        a.press(R.id.tvHigh)
        turnOf(fan, 100)
        assertEquals(180f, turnOf(fan, 250), 15f)
    }

    @Test
    fun blowerInterstitialGateOpensOnlyOnTheConfiguredPressCounts() {
        // Default press-count list.
        assertEquals("5_10_15", config.countShowInterBlower)
        // Each call advances timeInterBlower and returns true when the new count is one of the
        // underscore-separated numbers. With "5_10_15" and a fresh counter, calls 5, 10 and 15
        // open the gate.
        val gate = (1..16).filter { Common.shouldShowInterBlower(app) }
        assertEquals(listOf(5, 10, 15), gate)
        config.countShowInterBlower = "1_3"
        config.timeInterBlower = 0
        // With "1_3" from 0, calls 1 and 3 open the gate and the counter ends at 4.
        assertEquals(listOf(true, false, true, false), (1..4).map { Common.shouldShowInterBlower(app) })
        assertEquals(4, config.timeInterBlower)
    }
}
