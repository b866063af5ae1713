/*
 * Builds the ordered list of selectable languages and applies a chosen language code to a
 * Context's resources. Both list builders start from the same ten codes. getListLanguage pins
 * English to index 0 and moves the device language to index 3, while getListDefaultLanguage moves
 * the device language to the front. loadLocale reads the stored code from AppConfigManager and
 * either applies the default Locale or hands off to changeLang, which stores the code again and
 * updates the resource configuration.
 */
package com.pridatra.speakercleaner2.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import com.pridatra.speakercleaner2.R
import com.pridatra.speakercleaner2.local.prefernces.AppConfigManager
import com.pridatra.speakercleaner2.model.Language
import java.util.Locale

object LanguageUtils {

    /**
     * Holds the Locale last built by changeLang, and stays null until changeLang runs with a
     * non-empty code.
     */
    private var myLocale: Locale? = null

    fun getListLanguage(): List<Language> {
        val listLanguage = mutableListOf<Language>()
        listLanguage.add(
            Language(
                "en",
                "English",
                R.drawable.english_flag,
                false
            )
        ) // 0
        listLanguage.add(Language("es", "Spanish", R.drawable.spain, false))
        listLanguage.add(Language("pt", "Portuguese", R.drawable.portugal, false))
        listLanguage.add(Language("hi", "Hindi", R.drawable.hindi_flag, false))
        listLanguage.add(Language("ko", "Korean", R.drawable.korea_flag, false))
        listLanguage.add(Language("ja", "Japanese", R.drawable.japan, false))
        listLanguage.add(Language("de", "German", R.drawable.germany, false))
        listLanguage.add(Language("fr", "French", R.drawable.french_flag, false))
        listLanguage.add(Language("it", "Italian", R.drawable.italy, false))
        listLanguage.add(Language("in", "Indonesian", R.drawable.indonesia, false))

        // On a German device this yields en, es, pt, de, hi, ko, ja, fr, it, in: English stays
        // first and German moves from index 6 to index 3. On an English or unlisted device the
        // written order is kept.
        return getHandleListLanguage(
            listLanguage, "en", 3
        )
    }

    fun getListDefaultLanguage(): List<Language> = arrayListOf(
        Language("en", "English", R.drawable.english_flag, false),
        Language("es", "Spanish", R.drawable.spain, false),
        Language("pt", "Portuguese", R.drawable.portugal, false),
        Language("hi", "Hindi", R.drawable.hindi_flag, false),
        Language("ko", "Korean", R.drawable.korea_flag, false),
        Language("ja", "Japanese", R.drawable.japan, false),
        Language("de", "German", R.drawable.germany, false),
        Language("fr", "French", R.drawable.french_flag, false),
        Language("it", "Italian", R.drawable.italy, false),
        Language("in", "Indonesian", R.drawable.indonesia, false)
    ).also { list ->
        val language = Resources.getSystem().configuration.locales[0].language
        list.find {
            it.code == language
        }?.let {
            list.remove(it)
            list.add(0, it)
        }
    }

    private fun getLanguageDevice(languageList: MutableList<Language>): Language? {
        val languageDevice = Resources.getSystem().configuration.locales[0].language
        return languageList.find { it.code == languageDevice }
    }

    private fun getHandleListLanguage(
        languageList: MutableList<Language>,
        languageCodeDefault: String,
        positionLanguageDevice: Int
    ): MutableList<Language> {
        // Works on the passed list in place and returns that same list. The default entry moves to
        // index 0 with isChoose reset to false.
        val languageDefault = languageList.find { it.code == languageCodeDefault }
        languageDefault?.let { language ->
            languageList.remove(language)
            language.isChoose = false
            languageList.add(0, language)
        }

        val languageDevice = getLanguageDevice(
            languageList
        )
        languageDevice?.let { language ->
            if (language.code != languageCodeDefault) {
                languageList.remove(language)
                // Index 3 is valid because nine entries remain after the removal. A position above
                // the remaining size would make add throw IndexOutOfBoundsException.
                languageList.add(positionLanguageDevice, language)
            }
        }
        return languageList
    }

    private fun saveLocale(lang: String, context: Context) {
        AppConfigManager.getInstance().languageCode = lang
    }

    fun loadLocale(context: Context) {

        // A null stored code falls back to English, while an empty code takes the default-Locale
        // branch below.
        val language: String = AppConfigManager.getInstance().languageCode ?: "en"
        if (language == "") {

            val config = Configuration()
            val locale = Locale.getDefault() // system locale
            Locale.setDefault(locale)
            config.locale = locale
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        } else {
            changeLang(language, context)
        }
    }


    fun changeLang(lang: String, context: Context) {
        // Returns before saving, so an empty code leaves the stored value unchanged.
        if (lang.equals("", ignoreCase = true)) return
        Log.d("comeChangeLanguage==", lang)
        myLocale = Locale(lang)
        saveLocale(lang, context)
        val config = Configuration()
        config.locale = myLocale
        // Only later resource lookups through this context see the new language; the Locale
        // carries a language code and no country.
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

}
