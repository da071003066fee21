/*
 * Holds an NgdpAndLoginStatus and passes only its status field to the view's setLoginStatus.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.torberel.app.domain.models.login.NgdpAndLoginStatus

internal class SetLoginStatusCoroutine(
    private val status: NgdpAndLoginStatus
) {
    suspend fun invoke(view: StartView) {
        view.setLoginStatus(status.status)
    }
}
