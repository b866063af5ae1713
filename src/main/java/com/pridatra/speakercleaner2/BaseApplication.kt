/*
 * Sets up app-wide services when the process starts and applies the stored language to each
 * activity as it is created. onCreate initializes Firebase and AppConfigManager first, because
 * both ad setup and the resume-ad helper read AppConfigManager.getInstance(). It then configures
 * ads, registers this class for activity lifecycle callbacks, and builds the resume-ad helper. The
 * helper is kept in a companion field so other code can fetch it.
 */
package com.pridatra.speakercleaner2

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.ads.admob.admob.AdmobFactory
import com.ads.admob.config.PandaAdConfig
import com.ads.admob.config.PandaAdjustConfig
import com.ads.admob.helper.appoppen.AppResumeAdConfig
import com.ads.admob.helper.appoppen.AppResumeAdHelper
import com.google.android.gms.ads.AdActivity
import com.google.firebase.FirebaseApp
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.ui.splash.SplashFragment
import java.util.Locale

class BaseApplication : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Stays null until onCreate finishes, so getAppResumeAdHelper returns null if called
         * earlier.
         */
        private var appResumeAdHelper: AppResumeAdHelper? = null

        fun getAppResumeAdHelper(): AppResumeAdHelper? {
            return appResumeAdHelper
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Must run before configAds and initAppOpenAd, which both read its instance.
        AppConfigManager.initialize(this)

        configAds()
        registerActivityLifecycleCallbacks(this)

        appResumeAdHelper = initAppOpenAd()
    }

    private fun initAppOpenAd(): AppResumeAdHelper {
        // Screens on which the app-open ad must not be shown on resume
        val classesWithoutAppOpen: MutableList<Class<*>> = ArrayList()
        classesWithoutAppOpen.add(AdActivity::class.java)
        classesWithoutAppOpen.add(SplashFragment::class.java)
        // Reloading is on only when isShowAppOpen is exactly true; a null or false value turns it
        // off.
        val resumeAdConfig =
            AppResumeAdConfig(
                "YOUR_APP_OPEN_AD_UNIT_ID",
                listClassWithoutAppResume = classesWithoutAppOpen,
                isReloadAdIfNoShowAds = AppConfigManager.getInstance().isShowAppOpen == true,
                adPlacement = "app_open_resume"
            )

        // The helper gets the process-wide lifecycle owner rather than one activity's.
        return AppResumeAdHelper(this, ProcessLifecycleOwner.get(), resumeAdConfig)
    }

    private fun configAds() {
        Log.d("TAG", "configAds: ${AppConfigManager.getInstance().intervalBetWeenInter}")
        // The interstitial interval falls back to 10000 when the stored value is null. The builder
        // is set to non-release mode with a list of test devices.
        val pandaAdConfig = PandaAdConfig.Builder(
            pandaAdjustConfig = PandaAdjustConfig.Build("YOUR_ADJUST_APP_TOKEN", enableLog = true).build()
        )
            .buildVariantProduce(isRelease = false)
            .intervalBetweenInterstitial(AppConfigManager.getInstance().intervalBetWeenInter ?: 10000L)
            .mediationProvider(3)
            .listTestDevices(arrayListOf("YOUR_TEST_DEVICE_ID"))
            .build()
        AdmobFactory.INSTANCE.initAdmob(this, pandaAdConfig)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Falls back to "en" when no language code is stored.
        val language: String = AppConfigManager.getInstance().languageCode ?: "en"
        // Tạo đối tượng Locale từ tên của ngôn ngữ
        val locale = Locale(language)
        // This changes the default locale for the whole process, not only this activity's
        // resources.
        Locale.setDefault(locale)

        val resources: Resources = activity.resources
        val configuration: Configuration = resources.configuration
        // Changes the activity's Configuration in place. The callback is dispatched during the
        // activity's super.onCreate, so views inflated after that use this locale.
        configuration.setLocale(locale)

        // Cập nhật cấu hình và tài nguyên theo ngôn ngữ mới
        resources.updateConfiguration(configuration, resources.displayMetrics)

    }


    /**
     * These remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
