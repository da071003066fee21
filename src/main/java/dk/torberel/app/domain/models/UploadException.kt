/*
 * Open base exception with no message or cause; UploadSizeException extends it.
 */
package dk.torberel.app.domain.models

open class UploadException : Exception()
