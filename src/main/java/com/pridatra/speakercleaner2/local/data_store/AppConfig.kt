/*
 * Persisted app settings encoded as JSON; absent fields take these defaults.
 */
package com.pridatra.speakercleaner2.local.data_store

import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
    val languageCode: String = "",
    val isShowNativeLanguage: Boolean = false
)
