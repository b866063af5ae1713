/*
 * First onboarding page; page number 1 selects each array's first entry.
 */
package com.pridatra.speakercleaner2.ui.ob

class OnboardingPage1Fragment : BaseOnboardingPageFragment(1) {
    companion object {
        fun newInstance() = OnboardingPage1Fragment()
    }
}
