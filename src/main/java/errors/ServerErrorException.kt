package errors

import dk.torberel.app.domain.models.protocol.ServerError

/**
 * An error reply of the backend, thrown by ServerErrorInterceptor and shown by toViewError.
 */
class ServerErrorException(val serverError: ServerError) : Exception(serverError.description?.text)
