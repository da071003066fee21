package errors

/**
 * Sorts the errors the message operations report: the server answers 451 for a message that must
 * be promulgated (acknowledged as served) before it is changed.
 */
object ErrorClassifier
{
    fun isPromulgationRequired(error: Throwable): Boolean =
        error is ServerErrorException && (error.serverError.code == 451 || error.serverError.responseCode == 451)

    fun isPromulgationError(error: Throwable): Boolean = isPromulgationRequired(error)

    fun isConnectionError(error: Throwable): Boolean = connection.isConnectionError(error)
}
