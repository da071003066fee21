/*
 * Implements a DataStore corruption handler that rethrows the CorruptionException, so the failing
 * operation surfaces it instead of substituting a value.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class DefaultCorruptionHandler<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
