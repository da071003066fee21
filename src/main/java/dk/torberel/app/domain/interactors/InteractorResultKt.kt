/*
 * Wraps a suspending block into an InteractorResult, turning null results and thrown exceptions
 * into Error.
 */
@file:JvmName("InteractorResultKt")

package dk.torberel.app.domain.interactors

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.local.ViewError
import logging.Logger

suspend fun <T> wrapInteractorResult(
    viewError: ViewError = ViewError(),
    block: suspend () -> T?
): InteractorResult<T> {
    return try {
        // A null result is not an exception, so it uses the caller's viewError instead.
        block()?.let { InteractorResult.Success(it) } ?: InteractorResult.Error(viewError)
    } catch (e: Exception) {
        Logger.e(e)
        InteractorResult.Error(e.toViewError())
    }
}
