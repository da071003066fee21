/*
 * Helpers that reduce Retrofit results to a body, or to the standard translated error shown to the
 * user.
 */
package app.metadata

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import retrofit2.Response

/**
 * Null either when the Result holds a failure or when the response status is not successful.
 */
fun <T : Any> Result<Response<T>>.bodyOrNull(): T? {
    return getOrNull()?.successfulBody()
}

fun <T : Any> Response<T>.successfulBody(): T? {
    return if (isSuccessful) body() else null
}

fun Response<*>.genericError(shouldClose: Boolean = false): ViewError {
    this.code()
    return ViewError(
        Translation.error.genericTitle,
        Translation.error.genericMessage,
        shouldDisplay = true,
        shouldCloseView = shouldClose
    )
}
