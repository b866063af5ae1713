/*
 * Callbacks through which onboarding pages ask their host to remove a page by tag or to advance.
 */
package com.pridatra.speakercleaner2.ui.ob

interface RemovePageListener {
    fun removePage(tag: String?)
    fun onNextPage()
}
