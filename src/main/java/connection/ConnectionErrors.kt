package connection

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * True for the errors of a connection that could not be made or timed out: the ones toViewError
 * shows with the no-internet texts.
 */
fun isConnectionError(error: Throwable): Boolean =
    error is ConnectException || error is UnknownHostException || error is SocketTimeoutException
