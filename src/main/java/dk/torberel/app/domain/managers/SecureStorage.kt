/*
 * Stores and reads string values by key; values may be null, and both operations declare
 * SecureStorageException.
 */
package dk.torberel.app.domain.managers

import security.SecureStorageException

interface SecureStorage {
    @Throws(SecureStorageException::class)
    fun putSecureValue(key: String, value: String?)
    @Throws(SecureStorageException::class)
    fun getSecureValue(key: String, defaultValue: String?): String?
}
