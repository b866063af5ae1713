/*
 * Third onboarding page; page number 3 selects each array's third entry.
 */
package com.pridatra.speakercleaner2.ui.ob

class OnboardingPage3Fragment : BaseOnboardingPageFragment(3) {
    companion object {
        fun newInstance() = OnboardingPage3Fragment()
    }
}
