/*
 * A lifecycle contract: initialize with a Cache store, and later reset or release it.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.storage.base.Cache

interface StorageInitializer {
    fun initialize(store: Cache)
    fun reset()
    fun release()
}
