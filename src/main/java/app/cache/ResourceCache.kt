/*
 * Holds the state of a resource cache built around a fetcher and an annotations processor: a
 * store, entry lists and request semaphores keyed by integer, key aliases, and a pending list.
 */
package app.cache

import app.model.ResourceEntry
import app.model.ResourceKey
import app.processing.AnnotationsProcessor
import app.store.DefaultResourceStore
import app.store.ResourceStore
import app.sync.RequestSemaphore
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class ResourceCache(
    private val fetcher: ListenerModel,
    private val annotationsProcessor: AnnotationsProcessor
) {
    private val store: ResourceStore = DefaultResourceStore()
    /**
     * The synchronizedMap wrappers lock only single calls, so iterating these maps still needs a
     * lock on the map itself; pending is a plain ArrayList without that wrapping.
     */
    private val entriesByKey: MutableMap<Int, List<ResourceEntry>> =
        Collections.synchronizedMap(HashMap())

    private val aliases: MutableMap<ResourceKey, ResourceKey> = Collections.synchronizedMap(HashMap())
    private val pending: MutableList<Any> = ArrayList()
    private val requests: MutableMap<Int, RequestSemaphore> = Collections.synchronizedMap(HashMap())
}
