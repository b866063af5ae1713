/*
 * Holds a coroutine dispatcher for subclasses and logs exceptions, tagging and prefixing each
 * message with the concrete class's simple name.
 */
package com.pridatra.speakercleaner2.common.coroutines

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher

abstract class BaseUseCase(protected val dispatcher: CoroutineDispatcher) {

    open fun logException(e: Exception) {
        Log.e(this::class.simpleName, "${this::class.simpleName} : ${e.localizedMessage}", e)
    }
}
