/*
 * An unchecked exception that carries an HTTP status code and an error description; its message is
 * always the fixed text AuthException.
 */
package dk.torberel.app.domain.managers

class AuthException(private var httpCode: Int, private var errorDescription: String) : RuntimeException("AuthException") {
    fun getErrorDescription(): String {
        return errorDescription
    }

    fun getHttpCode(): Int {
        return httpCode
    }
}
