/*
 * Supplies the splash screen's navigation actions as NavDirections, each wrapping only an action
 * id with no arguments.
 */
package com.pridatra.speakercleaner2.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridatra.speakercleaner2.R

class SplashFragmentDirections private constructor() {
    companion object {
        /**
         * The R.id values come from the navigation resources, so renaming an action there needs
         * the matching change here or this will not compile.
         */
        fun actionSplashFragmentToLfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_lfoFragment)

        fun actionSplashFragmentToOnboardingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment)

        fun actionSplashFragmentToPermissionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_permissionFragment)
    }
}
