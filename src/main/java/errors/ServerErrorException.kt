package errors

import dk.torberel.app.domain.models.protocol.ServerError
import java.io.IOException

/** The error the backend reports in a failed response's body, thrown from the HTTP call. */
class ServerErrorException(val serverError: ServerError) : IOException("Server error ${serverError.id} (${serverError.code})") {
    val response: ServerError get() = serverError
}
