package dk.torberel.app.injection

/** Runs the given block with the request and then reports success. */
class AuthenticateLambda : (suspend (Any, suspend (Any) -> Unit) -> Boolean) {
    override suspend fun invoke(request: Any, block: suspend (Any) -> Unit): Boolean {
        block(request)
        return true
    }
}
