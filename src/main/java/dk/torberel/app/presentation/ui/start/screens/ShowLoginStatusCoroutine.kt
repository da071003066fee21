/*
 * Works like SetLoginStatusCoroutine and passes only the held status field, but it calls
 * showLoginStatus instead.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.torberel.app.domain.models.login.NgdpAndLoginStatus

internal class ShowLoginStatusCoroutine(
    private val status: NgdpAndLoginStatus
) {
    suspend fun invoke(view: StartView) {
        view.showLoginStatus(status.status)
    }
}
