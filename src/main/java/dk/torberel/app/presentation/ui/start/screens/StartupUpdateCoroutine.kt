package dk.torberel.app.presentation.ui.start.screens

import dk.taltaren.nstack.kotlin.models.AppOpen
import dk.taltaren.nstack.kotlin.models.Result

internal class StartupUpdateCoroutine(
	private val appOpen: Result<AppOpen>
){
	/**
	 * Precondition: appOpen must be Result.Success, otherwise this cast throws ClassCastException.
	 */
	suspend fun invoke(view: StartView) {
		// The caller only starts this once the app-open call succeeded
		view.showAppUpdate((appOpen as Result.Success).value.data.update)
	}
}
