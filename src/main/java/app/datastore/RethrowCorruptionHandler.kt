/*
 * Like DefaultCorruptionHandler, it never produces a replacement value, so the DataStore operation
 * hands the CorruptionException back to its caller.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Rethrows the exception on corruption.
 */
class RethrowCorruptionHandler<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
