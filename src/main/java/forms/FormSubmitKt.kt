/*
 * Sends form parameters either as the query of a GET or as a URL-encoded POST body, then executes
 * the request on this client and returns its response.
 */
package forms

import http.HttpMethod
import http.Parameters

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

import request.HttpRequestBuilder
import request.url

suspend fun HttpClient.submitForm(url: String, formParameters: Parameters = Parameters.Empty, encodeInQuery: Boolean = false, block: HttpRequestBuilder.() -> Unit = { }): HttpResponse = HttpStatement(HttpRequestBuilder().apply { if (encodeInQuery) { this.method = HttpMethod.GET; 
this.url.parameters.appendAll(formParameters)
 } else { 
this.method = HttpMethod.POST; this.body = FormDataBody(formParameters); this.bodyType = null
}
// The caller's block runs last, so it can override the method or body chosen above.
url(url); block(this) }, this).execute()
