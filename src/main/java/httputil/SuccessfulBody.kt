package httputil

import app.metadata.bodyOrNull
import app.metadata.successfulBody
import retrofit2.Response

/** The body of a successful response, else null (the call form of Response.successfulBody). */
fun <T : Any> successfulBody(response: Response<T>): T? = response.successfulBody()

/** The body of a call that succeeded with a successful response, else null (the call form of Result.bodyOrNull). */
fun <T : Any> bodyOrNull(result: Result<Response<T>>): T? = result.bodyOrNull()
