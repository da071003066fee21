/*
 * Serves form parameters as a URL-encoded request body whose content type declares UTF-8. The
 * parameters are encoded once at construction, so the length and the bytes always match.
 */
package forms

import charsets.Charsets

import content.RequestBody

import encoding.toByteArray

import http.ContentType
import http.Parameters
import http.formUrlEncode
import http.withCharset

class FormDataBody(private val formData: Parameters) : RequestBody.ByteArrayBody() {
    private val bytes = formData.formUrlEncode().toByteArray()
    /**
     * This is the byte count, not the character count.
     */
    private val length = bytes.size.toLong()
    private val contentType = ContentType.Application.FormUrlEncoded.withCharset(Charsets.UTF_8)
    override fun getContentLength(): Long = length

    override fun getContentType(): ContentType = contentType
    override fun getBytes(): ByteArray = bytes
}
