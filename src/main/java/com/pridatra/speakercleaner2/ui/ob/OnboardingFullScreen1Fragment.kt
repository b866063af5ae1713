package com.pridatra.speakercleaner2.ui.ob

import androidx.fragment.app.Fragment

/**
 * Named by OnboardingFragment (its tag for removePage) but never added as a page.
 */
class OnboardingFullScreen1Fragment : Fragment() {
    companion object {
        const val FRAGMENT_TAG = "OnboardingFullScreen1Fragment"

        fun newInstance() = OnboardingFullScreen1Fragment()
    }
}
