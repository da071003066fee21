/*
 * Authenticates the app by handing the deeplink's code to the auth manager; a thrown error or a
 * rejection becomes a failed Result.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.repositories.AppAuthManager

class AppAuthenticationInteractorImpl(
    private val appAuthManager: AppAuthManager
) : AppAuthenticationInteractor {
    override suspend fun authenticate(deeplink: String): Result<Unit> = kotlin.runCatching {
        // "type=code&code=abc" yields "abc"; with no "code=" present, substringAfter returns the
        // whole deeplink.
        val codeValue = deeplink.substringAfter("code=")
        val isDeeplinkAuthenticated = appAuthManager.authenticate(codeValue)

        if (!isDeeplinkAuthenticated) throw Exception("Invalid Deeplink")
    }
}
