/*
 * Error handler that discards every throwable it receives without action.
 */
package dk.torberel.app.injection

object IgnoreThrowable : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
    }
}
