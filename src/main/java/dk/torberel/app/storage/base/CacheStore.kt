/*
 * Key-value cache kept in memory and mirrored to a JSON file in internal storage, with misses
 * filled through fetchFunction. When built, it registers itself with the StorageInitializer, then
 * loads the map from the file, or starts from an empty concurrent map if reading fails. get serves
 * stored keys from memory, while fetch always calls fetchFunction. Every non-null result passes
 * through put, which rewrites the whole file.
 */
package dk.torberel.app.storage.base

import android.content.Context
import com.google.gson.Gson
import dk.torberel.app.domain.managers.StorageInitializer
import logging.Logger
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class CacheStore<K, V> constructor(
    private val cacheManager: StorageInitializer,
    val context: Context,
    val gson: Gson,
    val filename: String,
    mapType: Type,
    private val fetchFunction: suspend (key: K) -> V?): Cache
{
    private val fileStore: MapFileStore = MapFileStore()

    // Runs before cache is loaded, because Kotlin runs property initializers and init blocks in
    // declaration order.
    init {
        cacheManager.initialize(this)
    }

    private var cache:MutableMap<K, V> = try
    {
        fileStore.read(mapType)
    }
    catch (e:Throwable){
        ConcurrentHashMap<K, V>()
    }

    init {
        Logger.debug("Initialized object cache ${fileStore.filename} with ${cache.size} entries")
    }

    override fun clear() {
        cache.clear()
    }

    override fun deleteFile() {
        Logger.info("Deleting cache file $filename")
        context.deleteFile(filename)
    }

    // With cached true, stored values are used first; with false, fetchFunction is always called
    // and its result overwrites the entry.
    suspend fun load(cached: Boolean, key: K): V? {
        return if(cached)
            get(key)
        else
            fetch(key)
    }

    suspend fun fetch(key: K): V?
    {
        return fetchFunction.invoke(key)?.also {
            put(key, it)
        }
    }

    suspend fun get(key: K): V?
    {
        return if(cache.containsKey(key)) {
            Logger.verbose("Cache $filename found key $key")
            cache[key]
        } else {
            // If fetchFunction returns null, nothing is stored, so the next get for that key calls
            // it again.
            fetchFunction.invoke(key)?.also {
                put(key, it)
            }
        }
    }

    fun put(key: K, data: V)
    {
        cache[key] = data
        // The full map is serialized on each put, so the write cost grows with the number of
        // entries.
        fileStore.write(cache)
    }


    inner class MapFileStore: FileStore<MutableMap<K, V>>(context, gson, filename)
}
