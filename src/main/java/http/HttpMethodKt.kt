/*
 * Methods other than GET, HEAD, OPTIONS and TRACE count as accepting a body.
 */
package http

private val noBodyMethods: Set<HttpMethod> = setOf(
    HttpMethod.GET,
    HttpMethod.HEAD,
    HttpMethod.OPTIONS,
    HttpMethod("TRACE"),
)

val HttpMethod.supportsRequestBody: Boolean
    get() = this !in noBodyMethods
