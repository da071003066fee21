/*
 * Unwraps a top-level JSON object such as {"data": [...], "metadata": {...}} for Gson. The payload
 * array is deserialized as the requested type, and the parsed metadata is stored in the shared
 * metadata cache, keyed by that result. create wraps Gson's next adapter for every type and reads
 * the whole value into a tree first. Nested values, non-objects and objects without a payload
 * array fall back to the delegate on the unchanged tree. Writing goes straight to the delegate, so
 * serialized output has no wrapper.
 */
package app.metadata

import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import dk.torberel.app.domain.models.protocol.Metadata

class MetadataAdapterFactory : TypeAdapterFactory {
    /**
     * Either key is accepted for the payload array; if both hold arrays, the one iterated last
     * wins.
     */
    private val metadataKeys = listOf("data", "items")

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {

        val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        val elementAdapter: TypeAdapter<JsonElement> =
            gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T? {
                var dataElement: JsonElement? = null
                var metadataElement: JsonElement? = null
                val tree: JsonElement = elementAdapter.read(reader)
                // Once the tree is consumed, path is "$" only for the document root, so nested
                // values of the same type are never unwrapped.
                if (reader.path != "$") {
                    // we're not at the root element => deserialize directly
                    return delegate.fromJsonTree(tree)
                } else {
                    if (!tree.isJsonObject) {
                        return delegate.fromJsonTree(tree)
                    } else {
                        tree.asJsonObject.entrySet()
                            .takeIf { it.isNotEmpty() }
                            .let { entries ->
                                entries?.forEach {
                                    val key = it.key
                                    val value = it.value
                                    if (getMetadataKeys().contains(key) && value.isJsonArray) {
                                        dataElement = value
                                    }
                                    if (key.contentEquals("metadata") && value.isJsonObject) {
                                        metadataElement = value
                                    }
                                }
                                // Without a payload array the object is read as the target type
                                // itself, so {"id": 1} reaches the delegate unchanged.
                                dataElement?.let { data ->
                                    val result = delegate.fromJsonTree(data)
                                    // metadata is optional, so a failure to read it is only logged
                                    try {
                                        val metadata = gson.fromJson(metadataElement, Metadata::class.java)
                                        // Keyed by the result's equality, so an equal list parsed
                                        // later overwrites this entry, and List.metaData finds it
                                        // by equality too.
                                        getMetadataCache()[result as Any] = metadata
                                        Timber.d("Parsed metadata object = $metadata")
                                    } catch (e: Throwable) {
                                        Timber.e("Could not deserialize metadata object, ignoring...")
                                    }
                                    return result
                                } ?: return delegate.fromJsonTree(tree)
                            }
                    }
                }
            }

            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }
        }.nullSafe()
    }

    fun getMetadataKeys(): List<String> {
        return metadataKeys
    }
}
