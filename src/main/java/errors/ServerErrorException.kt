package errors

import dk.torberel.app.domain.models.protocol.ServerError
import java.io.IOException

/**
 * An error reply of the backend, thrown by ServerErrorInterceptor and shown by toViewError. An
 * IOException, as OkHttp hands only those on to the caller of an enqueued call.
 */
class ServerErrorException(val serverError: ServerError) : IOException(serverError.description?.text)
