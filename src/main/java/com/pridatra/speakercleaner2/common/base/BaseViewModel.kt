/*
 * Declares an abstract ViewModel base that also observes lifecycle events, leaving onStateChanged
 * to subclasses.
 */
package com.pridatra.speakercleaner2.common.base

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel

abstract class BaseViewModel: ViewModel(), LifecycleEventObserver {


    fun clearSubscriptions() {
    }

    override fun onCleared() {
    }
}
