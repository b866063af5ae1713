/*
 * Navigation directions for onboarding. The private constructor makes the companion factory, which
 * wraps the permission action id with no arguments, the only entry point.
 */
package com.pridatra.speakercleaner2.ui.ob

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridatra.speakercleaner2.R

class OnboardingFragmentDirections private constructor() {
    companion object {
        fun actionOnboardingFragmentToPermissionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboardingFragment_to_permissionFragment)
    }
}
