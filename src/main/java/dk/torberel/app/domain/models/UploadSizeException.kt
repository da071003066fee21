/*
 * UploadException subtype, so handlers catching UploadException also catch it.
 */
package dk.torberel.app.domain.models

class UploadSizeException : UploadException()
