/*
 * Error carries a ViewError, and because it is typed Nothing it fits any InteractorResult<T>.
 */
package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.local.ViewError

sealed class InteractorResult<out T> {
    data class Error(val error: ViewError) : InteractorResult<Nothing>()
    data class Success<T>(val value: T) : InteractorResult<T>()
}
