/*
 * Robolectric tests of app start and saved settings: launching MainActivityV2 and following its
 * navigation from the splash screen to the language screen, re-running application start-up for
 * Firebase, ad config and locale, keeping AppConfigManager values across a singleton reset,
 * DataStore and serializer round trips, and error wrapping in a flow use case. The tests share
 * app, config, idleUntil, snap and resetSingletons inherited from AppTest, and several check state
 * that an earlier step in the same test wrote.
 */
package com.pridatra.speakercleaner2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ads.admob.admob.AdmobFactory
import com.google.firebase.FirebaseApp
import com.pridatra.speakercleaner2.common.coroutines.BaseCoroutinesFLowUseCase
import com.pridatra.speakercleaner2.common.extension.getBaseAppDataStoreConfig
import com.pridatra.speakercleaner2.local.data_store.AppConfig
import com.pridatra.speakercleaner2.local.data_store.AppConfigsSerializer
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.ui.activity.MainActivityV2
import com.pridatra.speakercleaner2.ui.lfo.LfoFragment
import com.pridatra.speakercleaner2.ui.splash.SplashFragment
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

/** J1 (app start) and J21 (saved settings). */
class StartTest : AppTest() {

    @Test
    fun firstRunStartsAtSplashAndRoutesToLanguage() {
        // setup() drives the activity through create, start and resume, so the nav host and its
        // first destination exist before the asserts.
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // The cast throws ClassCastException if nav_host_fragment is not a NavHostFragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.nav_main, host.navController.graph.id)
        // Splash is checked straight after setup, before any idling lets navigation move on.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)

        // With first-run settings the app leaves splash for LfoFragment; the assert fails if
        // idleUntil reports that the condition never held.
        assertTrue(idleUntil { host.childFragmentManager.primaryNavigationFragment is LfoFragment })
        assertEquals(R.id.lfoFragment, host.navController.currentDestination?.id)
        // MainActivityV2 logs the AppConfig it read from the DataStore.
        assertTrue(idleUntil { ShadowLog.getLogsForTag("TAG").any { it.msg.startsWith("onViewBindingCreated: ") } })
        snap(activity, "j1_start")
    }

    @Test
    fun applicationInitialisesFirebaseConfigAdsAndLocale() {
        // Clears the FirebaseApp already registered at start so that app.onCreate registers the
        // default instance again and the context check below refers to this run.
        FirebaseApp.clearInstancesForTest()
        app.onCreate()
        assertEquals(app, FirebaseApp.getInstance().applicationContext)
        // Expects app start to pass a 10000 ms interstitial interval to the ad config; the stub
        // factory only keeps the config it is handed.
        assertEquals(10000L, AdmobFactory.INSTANCE.pandaAdConfig?.intervalBetweenInterstitial)
        assertNotNull(BaseApplication.getAppResumeAdHelper())

        // Creating a plain Activity after this is expected to apply the stored language to both
        // the JVM default locale and that activity's resources.
        config.languageCode = "fr"
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun settingsPersistAcrossRestartsWithTheirDefaults() {
        // First-access defaults; each is asserted again after the reset with a changed value.
        assertEquals(true, config.isRate)
        assertEquals("1_3_5_7_9", config.countOutAppShowRate)
        assertEquals("5_10_15", config.countShowInterBlower)
        assertEquals(10000L, config.intervalBetWeenInter)
        assertEquals(0, config.timeExitApp)
        assertEquals(false, config.isOnboardingComplete)
        assertEquals("", config.languageCode)

        config.isRate = false
        config.languageCode = "ja"
        config.timeExitApp = 3
        config.intervalBetWeenInter = 5000L
        config.isOnboardingComplete = true
        // After the reset getInstance builds a new manager, so the values below must come back
        // from storage, not from the old object.
        resetSingletons()
        val restarted = AppConfigManager.getInstance()
        assertEquals(false, restarted.isRate)
        assertEquals("ja", restarted.languageCode)
        assertEquals(3, restarted.timeExitApp)
        assertEquals(5000L, restarted.intervalBetWeenInter)
        assertEquals(true, restarted.isOnboardingComplete)
        // Mode 0 is MODE_PRIVATE; this reads the raw stored value under the "Base_App" file and
        // TIME_EXIT_APP key.
        assertEquals(3, app.getSharedPreferences("Base_App", 0).getInt("TIME_EXIT_APP", 0))

        // A null language is read back as "", the same as the unset default.
        restarted.languageCode = null
        assertEquals("", restarted.languageCode)
    }

    /**
     * runBlocking is needed because updateData and first are suspend calls.
     */
    @Test
    fun dataStoreReadsBackWhatWasWrittenAndFallsBackOnBadJson() = runBlocking {
        val store = app.getBaseAppDataStoreConfig()
        store.updateData { AppConfig(languageCode = "de", isShowNativeLanguage = true) }
        // AppConfig("de", true) equals the named-argument instance, so the first two constructor
        // parameters are languageCode and isShowNativeLanguage.
        assertEquals(AppConfig("de", true), store.data.first())

        val out = ByteArrayOutputStream()
        AppConfigsSerializer.writeTo(AppConfig("ko", false), out)
        assertEquals(AppConfig("ko", false), AppConfigsSerializer.readFrom(out.toByteArray().inputStream()))
        // Malformed JSON and an empty stream both read as the default AppConfig() rather than
        // throwing.
        assertEquals(AppConfig(), AppConfigsSerializer.readFrom("{not json".byteInputStream()))
        assertEquals(AppConfig(), AppConfigsSerializer.readFrom(ByteArray(0).inputStream()))
    }

    @Test
    fun useCaseFlowErrorsArriveAsAFailureResult() = runBlocking {
        val useCase = object : BaseCoroutinesFLowUseCase<String, Unit>(Dispatchers.IO) {
            override fun buildUseCaseFlow(params: Unit?) = flow<String> { throw IOException("disk") }
        }
        // The flow's IOException does not escape toList: execute() emits exactly one Result, and
        // it is a failure carrying the original message.
        assertEquals("disk", useCase.execute().toList().single().exceptionOrNull()?.message)
    }
}
