package com.pridatra.speakercleaner2.common.extension

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.pridatra.speakercleaner2.local.data_store.AppConfig
import com.pridatra.speakercleaner2.local.data_store.AppConfigsSerializer

/**
 * The delegate keeps one DataStore per process, keyed on the application context.
 */
private val Context.baseAppDataStore: DataStore<AppConfig> by dataStore(
    fileName = "app_config.json",
    serializer = AppConfigsSerializer
)

fun Context.getBaseAppDataStoreConfig(): DataStore<AppConfig> = baseAppDataStore
