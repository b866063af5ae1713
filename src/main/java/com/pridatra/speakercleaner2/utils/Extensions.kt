package com.pridatra.speakercleaner2.utils

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController

fun View.gone() {
    visibility = View.GONE
}

/**
 * Navigates only when the current destination, or the graph, knows [actionId], so a second tap
 * after the first navigation is ignored instead of throwing.
 */
fun NavController.navigateSafe(actionId: Int, args: Bundle? = null) {
    val destination = currentDestination ?: return
    if (destination.getAction(actionId) != null || graph.getAction(actionId) != null) {
        navigate(actionId, args)
    }
}
