/*
 * Second onboarding page; page number 2 selects each array's second entry.
 */
package com.pridatra.speakercleaner2.ui.ob

class OnboardingPage2Fragment : BaseOnboardingPageFragment(2) {
    companion object {
        fun newInstance() = OnboardingPage2Fragment()
    }
}
