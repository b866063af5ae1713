/*
 * Navigation directions for the two actions that leave the language screen; each carries only its
 * action id and no arguments.
 */
package com.pridatra.speakercleaner2.ui.lfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridatra.speakercleaner2.R

/**
 * The private constructor leaves only the companion factories usable.
 */
class LFOSelectFragmentDirections private constructor() {
  companion object {
    fun actionLFOSelectFragmentToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LFOSelectFragment_to_onboardingFragment)

    fun actionLFOSelectFragmentToPermissionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LFOSelectFragment_to_permissionFragment)
  }
}
