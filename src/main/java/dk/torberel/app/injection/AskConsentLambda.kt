/*
 * Grants consent for every request by always returning true.
 */
package dk.torberel.app.injection

class AskConsentLambda : (suspend (Any) -> Boolean) {
    override suspend fun invoke(request: Any): Boolean {
        return true
    }
}
