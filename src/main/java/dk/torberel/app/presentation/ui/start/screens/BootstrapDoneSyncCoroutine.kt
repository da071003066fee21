/*
 * Has the given start view begin syncing through startSync and keeps no state.
 */
package dk.torberel.app.presentation.ui.start.screens

internal class BootstrapDoneSyncCoroutine(
) {
    suspend fun invoke(view: StartView) {
        view.startSync()
    }
}
