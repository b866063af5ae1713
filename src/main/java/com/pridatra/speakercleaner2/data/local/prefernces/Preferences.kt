/*
 * Turns one private SharedPreferences file into typed Kotlin property delegates: each typed helper
 * passes a getter and an editor action to the generic pref factory, which returns a
 * ReadWriteProperty that subclasses attach with by.
 */
package com.pridatra.speakercleaner2.data.local.prefernces

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over the SharedPreferences file [name]. Reading gives the stored value or
 * the default; writing stores the value, and writing null removes the key.
 */
open class Preferences(context: Context, name: String) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    protected fun booleanPref(key: String, default: Boolean): ReadWriteProperty<Any, Boolean?> =
        pref(key, { getBoolean(key, default) }, { putBoolean(key, it) })

    protected fun stringPref(key: String, default: String): ReadWriteProperty<Any, String?> =
        pref(key, { getString(key, default) }, { putString(key, it) })

    protected fun intPref(key: String, default: Int): ReadWriteProperty<Any, Int?> =
        pref(key, { getInt(key, default) }, { putInt(key, it) })

    protected fun longPref(key: String, default: Long): ReadWriteProperty<Any, Long?> =
        pref(key, { getLong(key, default) }, { putLong(key, it) })

    /**
     * The returned delegate ignores thisRef and property, so the key alone picks the entry; two
     * properties given the same key share one stored value.
     */
    private fun <T : Any> pref(
        key: String,
        read: SharedPreferences.() -> T?,
        write: SharedPreferences.Editor.(T) -> Unit
    ): ReadWriteProperty<Any, T?> = object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? = preferences.read()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            val editor = preferences.edit()
            if (value == null) editor.remove(key) else editor.write(value)
            // apply updates the in-memory copy at once and writes to disk in the background, so an
            // immediate getValue already sees the new value.
            editor.apply()
        }
    }
}
