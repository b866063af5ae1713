/*
 * Gathers the app's fixed values in one object: numeric settings, string tags and keys, speaker
 * and headphone selectors, cleaning-type tags, grouped keys for app settings and ad options, and
 * action strings. Nothing here holds state or runs code. Every member is a const val, so the
 * compiler copies its value into each place that uses it. The nested objects AppConfigKey and
 * AdsRemoteKey only scope names, so callers write, for example,
 * Constants.AdsRemoteKey.INTER_ONBOARDING.
 */
package com.pridatra.speakercleaner2.utils

object Constants {
    /** App constant */
    const val SAMPLE_RATE = 44_100
    const val THRESHOLD_CLICK_TIME = 1000
    const val FRAGMENT_OB_TAG = "FRAGMENT_OB_TAG"
    const val KEY_SCROLL_Y = "KEY_SCROLL_Y"
    const val KEY_SELECT_POSITION = "KEY_SELECT_POSITION"
    /**
     * This value is upper case and differs from AdsRemoteKey.INTER_ONBOARDING, which holds
     * "inter_onboarding". The two share a name but not a value, so the qualifier decides which
     * string a caller gets.
     */
    const val INTER_ONBOARDING = "INTER_ONBOARDING"

    /**
     * 1000 × 60 × 60 = 3,600,000. The trailing L makes the result a Long, whereas
     * THRESHOLD_CLICK_TIME above is an Int.
     */
    const val HOURS_TIME = 1000 * 60 * 60L
    /**
     * Int selectors that must stay distinct from each other, and they have no link to the string
     * speaker values that follow.
     */
    const val TYPE_SPEAKER = 1
    const val TYPE_HEAD_PHONE = 2
    /**
     * Each string value here repeats its constant name, so every value in this group is distinct.
     */
    const val RIGHT_SPEAKER = "RIGHT_SPEAKER"
    const val LEFT_SPEAKER = "LEFT_SPEAKER"
    const val BOTH_SPEAKER = "BOTH_SPEAKER"
    const val TURN_OFF = "TURN_OFF"
    const val BOTH_OFF = "BOTH_OFF"

    //Dust Remove
    const val TYPE_WATER = "TYPE_WATER"
    /**
     * As with TYPE_WATER, each type tag's value equals its name, which gives five distinct
     * strings.
     */
    const val TYPE_VIBRATE = "TYPE_VIBRATE"
    const val TYPE_BLOWER = "TYPE_BLOWER"
    const val TYPE_DUST = "TYPE_DUST"
    const val TYPE_REMOVE = "TYPE_REMOVE"

    /**
     * Groups key names so they are written as Constants.AppConfigKey.NAME, and every value equals
     * its constant name.
     */
    object AppConfigKey {
        const val PERMISSION_COMPLETE = "PERMISSION_COMPLETE"
        const val ONBOARDING_COMPLETE = "ONBOARDING_COMPLETE"
        const val REWARD_COMPLETE = "REWARD_COMPLETE"
        const val LANGUAGE_CODE = "LANGUAGE_CODE"
        const val TIME_RATE_DONE = "TIME_RATE_DONE"
        const val TIME_INTER_SOUND = "TIME_INTER_SOUND"
        const val TIME_INTER_BLOWER = "TIME_INTER_BLOWER"
        const val IS_RATE = "IS_RATE"
        const val TIME_EXIT_APP = "TIME_EXIT_APP"

    }

    /**
     * Values are matched as exact strings, so letter case is part of each key: some are lower case
     * and some start with a capital, as in Native_Exit or Banner_all. Names do not always match
     * values; for example Config_Inter_Blower holds config_inter_blower and NATIVE_LANGUAGE_DUP
     * holds native_language_s2.
     */
    object AdsRemoteKey {
        const val NATIVE_FULL_SCREEN = "native_full_screen"
        const val Config_Inter_Blower = "config_inter_blower"
        const val config_inter_sound = "config_inter_sound"
        const val AUTO_SCROLL_FULL_SCREEN = "auto_scroll_full_screen"
        const val NATIVE_LANGUAGE = "native_language"
        const val NATIVE_LANGUAGE_DUP = "native_language_s2"
        const val NATIVE_LANGUAGE_DUP_2f = "native_language_s2_2f"
        const val NATIVE_LANGUAGE_2f = "native_language_2f"
        const val NATIVE_ONBOARDING = "native_onboarding"
        const val NATIVE_PERMISSION = "native_permission"
        const val NATIVE_HOW_TO_USE = "native_how_to_use"
        const val NATIVE_EXIT = "Native_Exit"
        const val NATIVE_ONBOARDING_1 = "Native_OB1"
        const val NATIVE_ONBOARDING_2 = "Native_OB2"
        const val ONBOARDING1_2FLOOR = "Native_OB1_2F"
        const val APPOPEN_RESUME = "app_open_resume"
        const val INTER_SOUND_TEST = "Inter_sound_test"
        const val INTER_BACK = "Inter_back"
        const val DISABLE_BACK = "Disable_back"
        const val INTER_CLEAN_AGAIN = "Inter_clean_again"
        const val INTER_HOME = "Inter_home"
        const val INTER_SPLASH = "inter_splash"
        const val INTER_WATER_REMOVE = "Inter_water_remove"
        const val INTER_VIBRATE_REMOVE = "Inter_Vibrate_Cleaner"
        const val INTER_BLOWER = "Inter_Blower"
        const val INTER_ONBOARDING = "inter_onboarding"
        const val INTER_DUST_REMOVE = "Inter_dust_remove"
        const val REWARD_SOUND_TEST = "Reward_sound_test"
        const val BANNER_ALL = "Banner_all"
        const val BANNER_SPLASH = "banner_splash"
        const val BANNER_COLLAP_HOME = "Banner_collap_home"
        const val CONFIG_APP_FUNCTION_SHOW_RATE = "rate_save_done"
        const val CONFIG_OUT_APP_SHOW_RATE = "rate_out_app"
        const val PERMISSION_REOPEN = "permission_reopen"
        const val ONBOARDING_REOPEN = "onboarding_reopen"
        const val LANGUAGE_REOPEN = "language_reopen"
        const val INTERVAL_BETWEEN_INTER = "interval_between_interstitial"
        const val ENABLE_UMP = "enable_ump"
        const val OB3_SWIPE_TO_PER = "ob3_swipe_to_per"
        const val NATIVE_ONBOARDING_3 = "Native_OB3"
    }

    /** Action constant */
    const val ACTION_SUCCESS_CLEAN = "ACTION_SUCCESS_CLEAN"
    const val ACTION_CLEANING = "ACTION_CLEANING"
    const val ACTION_CLEAN_PAUSE = "ACTION_CLEAN_PAUSE"
    const val ACTION_CLEAN_CONTINUE = "ACTION_CLEAN_CONTINUE"
    const val ACTION_CLEAN_STOP = "ACTION_CLEAN_STOP"
    const val ACTION_SUCCESS_HOME = "ACTION_SUCCESS_HOME"
    const val ACTION_MANUAL_SUCCESS = "ACTION_MANUAL_SUCCESS"
    const val ACTION_MANUAL_CLEANING = "ACTION_MANUAL_CLEANING"
    const val ACTION_SELECT_TYPE = "ACTION_SELECT_TYPE"
    /**
     * Lacks the ACTION_ prefix and holds a different value from ACTION_SELECT_TYPE, so the two are
     * not interchangeable.
     */
    const val SELECT_TYPE = "SELECT_TYPE"
    const val ACTION_VIEW = "ACTION_VIEW"
    const val ACTION_MANUAL = "ACTION_MANUAL"
    const val ACTION_MANUAL_CONTINUE = "ACTION_MANUAL_CONTINUE"
    const val ACTION_MANUAL_STOP = "ACTION_MANUAL_STOP"
    const val ACTION_MANUAL_CLEAN = "ACTION_MANUAL_CLEAN"
    const val ACTION_AUTO = "ACTION_AUTO"
    const val ACTION_CLEAN = "ACTION_CLEAN"
    const val ACTION_SPEAKER = "ACTION_SPEAKER"
    const val ACTION_HEADPHONE = "ACTION_HEADPHONE"
    const val ACTION_TUTORIAL = "ACTION_TUTORIAL"
    const val ACTION_SUCCESS = "ACTION_SUCCESS"
    const val ACTION_PLUGIN = "ACTION_PLUGIN"
    const val ACTION_MANUAL_AGAIN = "ACTION_MANUAL_AGAIN"
}
