/*
 * Holds the Firebase Analytics event names used across the app's screens and sends them through
 * one logEvent method. Names are grouped by screen prefix (splash, onboarding, permission,
 * language, rate, home, setting, water, dusk, blower, vibrate) and sent exactly as written, so
 * renaming a value changes what appears in the analytics reports. logEvent echoes every event to
 * logcat before handing it to Firebase.
 */
package com.pridatra.speakercleaner2.utils

import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class AnalyticsUtil {
    companion object {

        /**
         * The values are plain strings rather than an enum, and logEvent takes any String. Nothing
         * enforces that callers use these constants, so a misspelt literal is recorded as a
         * separate event.
         */
        const val SPLASH_OPEN = "splash_open"

        const val ONBOARDING1_NEXT_VIEW = "onboarding1_next_view"
        const val ONBOARDING1_NEXT_CLICK = "onboarding1_next_click"
        const val ONBOARDING2_NEXT_VIEW = "onboarding2_next_view"
        const val ONBOARDING2_NEXT_CLICK = "onboarding2_next_click"
        const val ONBOARDING3_NEXT_VIEW = "onboarding3_next_view"
        const val ONBOARDING3_NEXT_CLICK = "onboarding3_next_click"

        /**
         * The permission_ events separate opening the screen, tapping allow, continuing and
         * skipping, so each outcome is counted on its own.
         */
        const val PERMISSION_OPEN = "permission_open"
        const val PERMISSION_ALLOW_CLICK = "permission_allow_click"
        const val PERMISSION_CONTINUE = "permission_continue"
        const val PERMISSION_SKIP = "permission_skip"

        const val LANGUAGE_FO_OPEN = "language_fo_open"
        const val LANGUAGE_FO_SAVE_CLICK = "language_fo_save_click"

        const val RATE_SHOW = "rate_show"
        const val RATE_SUBMIT = "rate_submit"
        const val RATE_NOT_NOW = "rate_not_now"

        const val HOME_TUTORIAL = "home_tutorial"
        const val HOME_WATER = "home_water"
        const val HOME_SOUND = "home_sound"
        const val HOME_VIBRATE = "home_vibrate"
        const val HOME_BLOWER = "home_blower"
        const val HOME_DUSK = "home_dusk"
        const val HOME_VIEW = "home_view"

        const val SETTING_VIEW = "setting_view"
        const val SETTING_LANGUAGE = "setting_language"
        const val SETTING_SHARE = "setting_share"
        const val SETTING_RATE = "setting_rate"
        const val SETTING_PRIVACY_POLICY = "setting_privacy_policy"


        /**
         * The water_ group splits by suffix into setup choices (plugin, headphone, type, speaker),
         * cleaning with its manual_ sub-steps, and the stop, pause and success_ outcomes.
         */
        const val WATER_VIEW = "water_view"
        const val WATER_TUTORIAL = "water_tutorial"


        const val WATER_PLUGIN = "water_plugin"
        const val WATER_HEADPHONE = "water_headphone"
        const val WATER_TYPE = "water_type"
        const val WATER_SPEAKER = "water_speaker"


        const val WATER_CLEAN = "water_clean"
        const val WATER_CLEANING = "water_cleaning"

        const val WATER_AUTO = "water_auto"
        const val WATER_MANUAL = "water_manual"
        const val WATER_MANUAL_STOP = "water_manual_stop"
        const val WATER_MANUAL_CONTINUE = "water_manual_continue"
        const val WATER_MANUAL_AGAIN = "water_manual_again"
        const val WATER_MANUAL_CLEAN = "water_manual_clean"
        const val WATER_MANUAL_CLEANING = "water_manual_cleaning"
        const val WATER_MANUAL_SUCCESS = "water_manual_success"

        const val WATER_CLEANING_STOP = "water_cleaning_stop"
        const val WATER_CLEANING_PAUSE = "water_cleaning_pause"
        const val WATER_SUCCESS = "water_success"
        const val WATER_SUCCESS_HOME = "water_success_home"
        const val WATER_SUCCESS_CLEAN = "water_success_clean"


        /**
         * The dusk_ group uses exactly the same suffixes as the water_ group, one for one.
         */
        const val DUSK_VIEW = "dusk_view"
        const val DUSK_TUTORIAL = "dusk_tutorial"


        const val DUSK_PLUGIN = "dusk_plugin"
        const val DUSK_HEADPHONE = "dusk_headphone"
        const val DUSK_TYPE = "dusk_type"
        const val DUSK_SPEAKER = "dusk_speaker"


        const val DUSK_CLEAN = "dusk_clean"
        const val DUSK_CLEANING = "dusk_cleaning"

        const val DUSK_AUTO = "dusk_auto"
        const val DUSK_MANUAL = "dusk_manual"
        const val DUSK_MANUAL_STOP = "dusk_manual_stop"
        const val DUSK_MANUAL_CONTINUE = "dusk_manual_continue"
        const val DUSK_MANUAL_AGAIN = "dusk_manual_again"
        const val DUSK_MANUAL_CLEAN = "dusk_manual_clean"
        const val DUSK_MANUAL_CLEANING = "dusk_manual_cleaning"
        const val DUSK_MANUAL_SUCCESS = "dusk_manual_success"

        const val DUSK_CLEANING_STOP = "dusk_cleaning_stop"
        const val DUSK_CLEANING_PAUSE = "dusk_cleaning_pause"
        const val DUSK_SUCCESS = "dusk_success"
        const val DUSK_SUCCESS_HOME = "dusk_success_home"
        const val DUSK_SUCCESS_CLEAN = "dusk_success_clean"


        const val BLOWER_VIEW = "blower_view"
        const val BLOWER_TUTORIAL = "blower_tutorial"
        const val BLOWER_TYPE = "blower_type"
        const val BLOWER_BUTTON = "blower_button"


        const val VIBRATE_VIEW = "vibrate_view"
        const val VIBRATE_TUTORIAL = "vibrate_tutorial"
        const val VIBRATE_HOME = "vibrate_home"
        const val VIBRATE_TYPE = "vibrate_type"
        const val VIBRATE_STOP = "vibrate_stop"
        const val VIBRATE_CLEAN = "vibrate_clean"
        const val VIBRATE_CLEAN_AGAIN = "vibrate_clean_again"
        const val VIBRATE_TYPE_SWITCH = "vibrate_type_switch"
        const val VIBRATE_CLEAN_SUCCESS = "vibrate_clean_success"


        /**
         * bundle carries optional event parameters, and the default null sends the event with
         * none. Firebase.analytics is the Kotlin accessor for the default FirebaseAnalytics
         * instance, so Firebase must be initialised for the app before the first call.
         */
        fun logEvent(event: String, bundle: Bundle? = null) {
            Log.d("event==", event)
            Firebase.analytics.logEvent(event, bundle)
        }
    }
}
