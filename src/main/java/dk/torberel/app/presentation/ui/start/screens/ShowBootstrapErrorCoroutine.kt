/*
 * Keeps the ViewError given at construction and passes that same error to the view's
 * showBootstrapError on every invoke.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.torberel.app.domain.models.local.ViewError

internal class ShowBootstrapErrorCoroutine(
	private val error: ViewError
){
    suspend fun invoke(view: StartView) {
        view.showBootstrapError(error)
    }
}
