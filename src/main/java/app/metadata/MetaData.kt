package app.metadata

import dk.torberel.app.domain.models.protocol.Metadata

/**
 * Thread-safe and keyed by equals, so equal lists share one entry.
 */
private val metadataCache = java.util.concurrent.ConcurrentHashMap<Any, Metadata>()

fun getMetadataCache(): MutableMap<Any, Metadata> {
    return metadataCache
}

var <T> List<T>.metaData: Metadata?
    get() = lookupMetaData(this)
    set(value) {
        // Null is ignored and existing metadata is never overwritten.
        if (value != null) {
            getMetadataCache().putIfAbsent(this, value)
        }
    }

private fun <T> lookupMetaData(list: List<T>) = getMetadataCache()[list]
