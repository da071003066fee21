package httputil

import app.metadata.successfulBody
import retrofit2.Response

/** The body of a successful response, else null (the call form of Response.successfulBody). */
fun <T : Any> successfulBody(response: Response<T>): T? = response.successfulBody()
