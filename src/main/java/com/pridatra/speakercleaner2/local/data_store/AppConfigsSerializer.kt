/*
 * Converts AppConfig to and from UTF-8 JSON bytes for an androidx DataStore. Unreadable content
 * yields defaults on read, while failed writes still propagate.
 */
package com.pridatra.speakercleaner2.local.data_store

import androidx.datastore.core.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.CharacterCodingException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object AppConfigsSerializer : Serializer<AppConfig> {
    override val defaultValue: AppConfig
        get() = AppConfig()

    override suspend fun readFrom(input: InputStream): AppConfig {
        try {
            val jsonString = input.readBytes().decodeToString()
            // Under the default Json settings, an unknown key fails decoding, and the whole config
            // then falls back to defaults.
            return Json.decodeFromString(AppConfig.serializer(), jsonString)
        } catch (e: SerializationException) {
            e.printStackTrace()
        } catch (e: CharacterCodingException) {
            e.printStackTrace()
        }
        // Reached only after a caught decode error; an IOException from reading the stream is not
        // caught here and propagates.
        return defaultValue
    }

    override suspend fun writeTo(t: AppConfig, output: OutputStream) {
        try {
            val jsonString = Json.encodeToString(AppConfig.serializer(), t)
            output.write(jsonString.encodeToByteArray())
        } catch (
            e: IOException
        ) {
            e.printStackTrace()
            // Rethrown so the data store keeps the old file and reports the failed write.
            throw e
        }
    }
}
