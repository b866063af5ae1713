/*
 * Wraps a flow built by the subclass so collectors receive Result values instead of exceptions.
 * execute rejects the main dispatcher, moves the upstream onto the inherited dispatcher and turns
 * each value into a success. Setup failures are logged and become a flow with a single failure.
 */
package com.pridatra.speakercleaner2.common.coroutines

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class BaseCoroutinesFLowUseCase<out Results : Any, in Params>(executionDispatcher: CoroutineDispatcher) :
    BaseUseCase(executionDispatcher) {

    abstract fun buildUseCaseFlow(params: Params? = null): Flow<Results>

    fun execute(
        params: Params? = null
    ): Flow<Result<Results>> {

        return try {
            // Compared by equality with Dispatchers.Main; the exception thrown here is caught
            // below, so callers get a failure flow rather than a throw.
            if (dispatcher == Dispatchers.Main) {
                throw RuntimeException(
                    "Use case '${this::class.simpleName}' cannot be executed in " + dispatcher
                )
            }

            // flowOn moves only the upstream builder onto the dispatcher; map runs in the
            // collector's context. An error the flow throws while collected ends it with one
            // failure result.
            buildUseCaseFlow(params).flowOn(dispatcher).map {
                try {
                    Result.success(it)
                } catch (throwable: TimeoutCancellationException) {
                    Result.failure(throwable)
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    Result.failure(exception)
                }
            }.catch { emit(Result.failure(it)) }
        } catch (e: Exception) {
            logException(e)
            // Only the message survives: the new Throwable drops the original type and stack
            // trace, and carries null if the exception had no message.
            flowOf(Result.failure(Throwable(e.localizedMessage)))
        }
    }

    override fun logException(e: Exception) {
        // The tag and the message prefix are both the simple name of the concrete subclass.
        Log.e(this::class.simpleName, "${this::class.simpleName} : ${e.localizedMessage}", )
    }

}
