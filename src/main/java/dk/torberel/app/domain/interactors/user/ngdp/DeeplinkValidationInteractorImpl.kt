/*
 * Fails unless the deeplink starts with "type=code" and does not end with "code=", so
 * "type=code&code=" fails.
 */
package dk.torberel.app.domain.interactors.user.ngdp

class DeeplinkValidationInteractorImpl : DeeplinkValidationInteractor {
    override suspend fun validateDeeplink(deeplink: String): Result<Unit> = kotlin.runCatching {
        if (!deeplink.startsWith("type=code") || deeplink.endsWith("code=")) throw Exception("Invalid Deeplink")
    }
}
