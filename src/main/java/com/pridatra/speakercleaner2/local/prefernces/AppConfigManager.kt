/*
 * Holds the app's settings in one shared object, each exposed as a nullable Kotlin property backed
 * by the Preferences base class under "Base_App". Properties keyed by AdsRemoteKey are
 * per-placement ad switches and show-count configs. Properties keyed by AppConfigKey track
 * onboarding, permission, language and rating state. The companion builds the single instance on
 * demand, so initialize must run before any getInstance call.
 */
package com.pridatra.speakercleaner2.local.prefernces

import android.content.Context
import com.pridatra.speakercleaner2.data.local.prefernces.Preferences
import com.pridatra.speakercleaner2.utils.Constants.AdsRemoteKey
import com.pridatra.speakercleaner2.utils.Constants.AppConfigKey

/**
 * The private constructor leaves initialize as the only way to create the object, so every caller
 * shares one instance.
 */
class AppConfigManager private constructor(context: Context) : Preferences(context, "Base_App") {
    companion object {
        /**
         * Volatile makes an instance assigned inside the synchronized block visible to threads
         * that read it without taking the lock.
         */
        @Volatile
        private var instance: AppConfigManager? = null

        /**
         * Double-checked locking: the unlocked read skips the lock once an instance exists, and
         * the second read inside the lock stops two racing threads from each building one. The
         * context is used only on the first successful call; later calls return the existing
         * instance whatever they pass.
         */
        fun initialize(context: Context): AppConfigManager {
            return instance ?: synchronized(this) {
                instance ?: AppConfigManager(context).also { instance = it }
            }
        }

        /**
         * This never creates the instance, since it has no context, so it throws
         * IllegalStateException whenever it runs before initialize.
         */
        fun getInstance(): AppConfigManager {
            return instance ?: throw IllegalStateException("AppConfigManager is not initialized. Call initialize() first.")
        }
    }

    /**
     * Each property hands its key and default to a Preferences delegate, and this class adds no
     * logic of its own. All Boolean AdsRemoteKey switches default to true.
     */
    var isShowUmp:Boolean? by booleanPref(AdsRemoteKey.ENABLE_UMP,true);
    var isShowAppOpen:Boolean? by booleanPref(AdsRemoteKey.APPOPEN_RESUME,true);
    var isShowInterSplash:Boolean? by booleanPref(AdsRemoteKey.INTER_SPLASH,true);
    var isShowBannerSplash:Boolean? by booleanPref(AdsRemoteKey.BANNER_SPLASH, true);
    var isShowNativeLanguage:Boolean? by booleanPref(AdsRemoteKey.NATIVE_LANGUAGE, true);
    var isShowNativeLanguage2f:Boolean? by booleanPref(AdsRemoteKey.NATIVE_LANGUAGE_2f,true);
    var isShowNativeLanguageDup:Boolean? by booleanPref(AdsRemoteKey.NATIVE_LANGUAGE_DUP, true);
    var isShowNativeLanguageDup2f:Boolean? by booleanPref(AdsRemoteKey.NATIVE_LANGUAGE_DUP_2f, true);
    var isShowInterOnboarding:Boolean? by booleanPref(AdsRemoteKey.INTER_ONBOARDING,true);
    var disableBack: Boolean? by booleanPref(AdsRemoteKey.DISABLE_BACK,true);
    var isShowNativeFullScreen:Boolean? by booleanPref(AdsRemoteKey.NATIVE_FULL_SCREEN,true);
    var isNativeFullScreenAutoScroll:Boolean? by booleanPref(AdsRemoteKey.AUTO_SCROLL_FULL_SCREEN,true);
    /**
     * The default is five numbers joined by underscores, and this class never splits or parses the
     * string.
     */
    var countAppFuntionShowRate:String? by stringPref(AdsRemoteKey.CONFIG_APP_FUNCTION_SHOW_RATE,"1_3_5_7_9");
    var countOutAppShowRate:String? by stringPref(AdsRemoteKey.CONFIG_OUT_APP_SHOW_RATE,"1_3_5_7_9");
    var isShowNativePermission:Boolean? by booleanPref(AdsRemoteKey.NATIVE_PERMISSION,true);
    var isLanguageReopen:Boolean? by booleanPref(AdsRemoteKey.LANGUAGE_REOPEN,true);
    var isOnBoardingReopen:Boolean? by booleanPref(AdsRemoteKey.ONBOARDING_REOPEN,true);
    var isPermissionReopen:Boolean? by booleanPref(AdsRemoteKey.PERMISSION_REOPEN,true);
    var countShowInterBlower:String? by stringPref(AdsRemoteKey.Config_Inter_Blower,"5_10_15");
    /**
     * This is the one Long-typed setting, with a default of 10000L.
     */
    var intervalBetWeenInter:Long? by longPref(AdsRemoteKey.INTERVAL_BETWEEN_INTER,10000L);
    var isShowBannerCollapHome:Boolean? by booleanPref(AdsRemoteKey.BANNER_COLLAP_HOME,true);
    var isShowBannerAll:Boolean? by booleanPref(AdsRemoteKey.BANNER_ALL,true);
    var isShowInterHome:Boolean? by booleanPref(AdsRemoteKey.INTER_HOME,true);
    var isShowInterWaterRemove:Boolean? by booleanPref(AdsRemoteKey.INTER_WATER_REMOVE,true);
    var isShowInterDustRemove:Boolean? by booleanPref(AdsRemoteKey.INTER_DUST_REMOVE,true);
    var isShowInterVibrateRemove:Boolean? by booleanPref(AdsRemoteKey.INTER_VIBRATE_REMOVE,true);
    var isShowInterBlower:Boolean? by booleanPref(AdsRemoteKey.INTER_BLOWER,true);
    var isShowInterBack:Boolean? by booleanPref(AdsRemoteKey.INTER_BACK,true);
    var isShowNativeHowToUse:Boolean? by booleanPref(AdsRemoteKey.NATIVE_HOW_TO_USE,true);
    var isShowInterCleanAgain:Boolean? by booleanPref(AdsRemoteKey.INTER_CLEAN_AGAIN,true);
    var isShowNativeExit:Boolean? by booleanPref(AdsRemoteKey.NATIVE_EXIT,true);
    /**
     * AppConfigKey settings start false, empty or zero, so onboarding and permission begin as not
     * done.
     */
    var isOnboardingComplete: Boolean? by booleanPref(AppConfigKey.ONBOARDING_COMPLETE, false)
    var languageCode: String? by stringPref(AppConfigKey.LANGUAGE_CODE,"")
    var isRate: Boolean? by booleanPref(AppConfigKey.IS_RATE,true)
    /**
     * The rate and exit counters and the inter timers below start at 0.
     */
    var timeRateDone:Int? by intPref(AppConfigKey.TIME_RATE_DONE,0);
    var timeExitApp:Int? by intPref(AppConfigKey.TIME_EXIT_APP,0);
    var isPermissionComplete: Boolean? by booleanPref(AppConfigKey.PERMISSION_COMPLETE, false)
    var timeInterBlower:Int? by intPref(AppConfigKey.TIME_INTER_BLOWER,0);
    var timeInterSound:Int? by intPref(AppConfigKey.TIME_INTER_SOUND,0);
    var isSwipeToPer:Boolean? by booleanPref(AdsRemoteKey.OB3_SWIPE_TO_PER,true);
    /**
     * This is an Int, unlike the underscore-joined String counts above, and it defaults to 5.
     */
    var configShowInterSound:Int? by intPref(AdsRemoteKey.config_inter_sound,5);
    var isShowNativeOnboarding:Boolean? by booleanPref(AdsRemoteKey.NATIVE_ONBOARDING,true);
    var isShowNativeOnboarding1:Boolean? by booleanPref(AdsRemoteKey.NATIVE_ONBOARDING_1,true)
    var isShowNativeOnboarding2:Boolean? by booleanPref(AdsRemoteKey.NATIVE_ONBOARDING_2,true)
    var isShowNativeOnboarding3:Boolean? by booleanPref(AdsRemoteKey.NATIVE_ONBOARDING_3,true)
    var isShowOnboarding12floor:Boolean? by booleanPref(AdsRemoteKey.ONBOARDING1_2FLOOR,true)

}
