// Stand-in for Firebase Remote Config, a library that no registry serves: there is no server, so a fetch activates the defaults.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

/**
 * Keeps defaults parsed from an XML resource and answers typed lookups from them, and
 * fetchAndActivate copies those defaults into the activated map, with every read and write of the
 * maps taken under one lock.
 */
class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private var configSettings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults: Map<String, String> = emptyMap()
    private var activated: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        // This stub stores the settings but never reads them, so the minimum fetch interval has no
        // effect, unlike the real library, which uses it to throttle fetches.
        synchronized(lock) { configSettings = settings }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void> {
        val context = FirebaseApp.getInstance().applicationContext
        val parsed = parseDefaults(context.resources.getXml(resourceId))
        synchronized(lock) { defaults = parsed }
        return Tasks.forResult(null)
    }

    /**
     * With no server to fetch from, the defaults become the activated values and the fetch
     * succeeds.
     */
    fun fetchAndActivate(): Task<Boolean> {
        synchronized(lock) { activated = defaults }
        return Tasks.forResult(true)
    }

    fun getBoolean(key: String): Boolean {
        val value = getValue(key) ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when {
            TRUE_REGEX.matches(value) -> true
            FALSE_REGEX.matches(value) -> false
            else -> DEFAULT_VALUE_FOR_BOOLEAN
        }
    }

    fun getString(key: String): String = getValue(key) ?: DEFAULT_VALUE_FOR_STRING

    fun getLong(key: String): Long = getValue(key)?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    /** The activated value, else the default, as the real library reads them. */
    private fun getValue(key: String): String? = synchronized(lock) { activated[key] ?: defaults[key] }

    /**
     * Reads `<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>`; an entry
     * without both a key and a value is skipped.
     */
    private fun parseDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.END_TAG -> {
                        if (parser.name == XML_TAG_ENTRY) {
                            if (key != null && value != null) result[key] = value
                            key = null
                            value = null
                        }
                        tag = null
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        XML_TAG_KEY -> key = parser.text
                        XML_TAG_VALUE -> value = parser.text
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return result
    }

    companion object {
        private const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private const val DEFAULT_VALUE_FOR_STRING = ""
        private const val DEFAULT_VALUE_FOR_LONG = 0L

        private const val XML_TAG_ENTRY = "entry"
        private const val XML_TAG_KEY = "key"
        private const val XML_TAG_VALUE = "value"
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE_REGEX = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        private val defaultInstance: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
