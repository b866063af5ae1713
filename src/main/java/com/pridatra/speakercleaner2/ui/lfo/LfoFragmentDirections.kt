/*
 * Builds NavDirections for four actions leaving the lfo fragment, none of which carry arguments.
 * The private constructor means they can only be reached through the companion object.
 */
package com.pridatra.speakercleaner2.ui.lfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridatra.speakercleaner2.R

class LfoFragmentDirections private constructor() {
  companion object {
    /**
     * LfoFragment passes the action id and its own Bundle to navigateSafe rather than using this.
     */
    fun actionLfoFragmentToLFOSelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lfoFragment_to_LFOSelectFragment)

    fun actionLfoFragmentToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lfoFragment_to_onboardingFragment)

    fun actionLfoFragmentToOnboardingFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lfoFragment_to_onboardingFragment2)

    fun actionLfoFragmentToPermissionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lfoFragment_to_permissionFragment)
  }
}
