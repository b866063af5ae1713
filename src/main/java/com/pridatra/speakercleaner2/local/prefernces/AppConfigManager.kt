package com.pridatra.speakercleaner2.local.prefernces

import android.content.Context
import com.pridatra.speakercleaner2.data.local.prefernces.Preferences

/**
 * Every property below is stored under the preferences name "Base_App".
 */
class AppConfigManager private constructor(context: Context) : Preferences(context, "Base_App") {
    companion object {
        /**
         * This is volatile so that a thread reading the field outside the lock sees the fully
         * built instance.
         */
        @Volatile
        private var instance: AppConfigManager? = null

        /**
         * The first caller's context builds the instance, and later calls return it unchanged,
         * ignoring their own context. It is passed straight to the constructor, so which context
         * is handed in first decides what the instance holds.
         */
        fun initialize(context: Context): AppConfigManager {
            return instance ?: synchronized(this) {
                // This second null check runs inside the lock, so two threads that both saw null
                // before locking still build only one instance.
                instance ?: AppConfigManager(context).also { instance = it }
            }
        }

        /**
         * This throws IllegalStateException until initialize() has run at least once, and it never
         * creates the instance itself.
         */
        fun getInstance(): AppConfigManager {
            return instance ?: throw IllegalStateException("RemoteManager is not initialized. Call initialize() first.")
        }
    }

    var isShowUmp:Boolean? by booleanPref("enable_ump",true);
    var isShowAppOpen:Boolean? by booleanPref("app_open_resume",true);
    var isShowInterSplash:Boolean? by booleanPref("inter_splash",true);
    var isShowBannerSplash:Boolean? by booleanPref("banner_splash", true);
    var isShowNativeLanguage:Boolean? by booleanPref("native_language", true);
    var isShowNativeLanguage2f:Boolean? by booleanPref("native_language_2f",true);
    var isShowNativeLanguageDup:Boolean? by booleanPref("native_language_s2", true);
    var isShowNativeLanguageDup2f:Boolean? by booleanPref("native_language_s2_2f", true);
    var isShowInterOnboarding:Boolean? by booleanPref("inter_onboarding",true);
    var disableBack: Boolean? by booleanPref("Disable_back",true);
    var isShowNativeFullScreen:Boolean? by booleanPref("native_full_screen",true);
    var isNativeFullScreenAutoScroll:Boolean? by booleanPref("auto_scroll_full_screen",true);
    /**
     * The default holds several counts joined by underscores, here 1, 3, 5, 7 and 9.
     */
    var countAppFuntionShowRate:String? by stringPref("rate_save_done","1_3_5_7_9");
    var countOutAppShowRate:String? by stringPref("rate_out_app","1_3_5_7_9");
    var isShowNativePermission:Boolean? by booleanPref("native_permission",true);
    var isLanguageReopen:Boolean? by booleanPref("language_reopen",true);
    var isOnBoardingReopen:Boolean? by booleanPref("onboarding_reopen",true);
    var isPermissionReopen:Boolean? by booleanPref("permission_reopen",true);
    /**
     * The default lists the counts 5, 10 and 15, joined by underscores.
     */
    var countShowInterBlower:String? by stringPref("config_inter_blower","5_10_15");
    var intervalBetWeenInter:Long? by longPref("interval_between_interstitial",10000L);
    var isShowBannerCollapHome:Boolean? by booleanPref("Banner_collap_home",true);
    var isShowBannerAll:Boolean? by booleanPref("Banner_all",true);
    var isShowInterHome:Boolean? by booleanPref("Inter_home",true);
    var isShowInterWaterRemove:Boolean? by booleanPref("Inter_water_remove",true);
    var isShowInterDustRemove:Boolean? by booleanPref("Inter_dust_remove",true);
    var isShowInterVibrateRemove:Boolean? by booleanPref("Inter_Vibrate_Cleaner",true);
    var isShowInterBlower:Boolean? by booleanPref("Inter_Blower",true);
    var isShowInterBack:Boolean? by booleanPref("Inter_back",true);
    var isShowNativeHowToUse:Boolean? by booleanPref("native_how_to_use",true);
    var isShowInterCleanAgain:Boolean? by booleanPref("Inter_clean_again",true);
    var isShowNativeExit:Boolean? by booleanPref("Native_Exit",true);
    var isOnboardingComplete: Boolean? by booleanPref("ONBOARDING_COMPLETE", false)
    var languageCode: String? by stringPref("LANGUAGE_CODE","")
    var isRate: Boolean? by booleanPref("IS_RATE",true)
    var timeRateDone:Int? by intPref("TIME_RATE_DONE",0);
    var timeExitApp:Int? by intPref("TIME_EXIT_APP",0);
    var isPermissionComplete: Boolean? by booleanPref("PERMISSION_COMPLETE", false)
    var timeInterBlower:Int? by intPref("TIME_INTER_BLOWER",0);
    var timeInterSound:Int? by intPref("TIME_INTER_SOUND",0);
    var isSwipeToPer:Boolean? by booleanPref("ob3_swipe_to_per",true);
    var configShowInterSound:Int? by intPref("config_inter_sound",5);
    var isShowNativeOnboarding:Boolean? by booleanPref("native_onboarding",true);
    var isShowNativeOnboarding1:Boolean? by booleanPref("Native_OB1",true)
    var isShowNativeOnboarding2:Boolean? by booleanPref("Native_OB2",true)
    var isShowNativeOnboarding3:Boolean? by booleanPref("Native_OB3",true)
    var isShowOnboarding12floor:Boolean? by booleanPref("Native_OB1_2F",true)

}
