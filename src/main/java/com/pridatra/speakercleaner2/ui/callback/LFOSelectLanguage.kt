/*
 * Callback through which the language list reports a tapped language.
 */
package com.pridatra.speakercleaner2.ui.callback

import com.pridatra.speakercleaner2.model.Language

interface LFOSelectLanguage {
    fun onSelectLanguage(language: Language)
}
