package metadata

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import dk.torberel.app.domain.models.protocol.Metadata

/**
 * Reads and writes the metadata object that comes beside a list in the backend's envelopes
 * ({"items": [...], "metadata": {"total": 120, "unreadCount": 3}}); a count that is missing stays 0.
 */
class MetadataSerializer : TypeAdapter<Metadata>() {

    override fun read(reader: JsonReader): Metadata {
        val metadata = Metadata()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "total" -> metadata.total = reader.nextInt()
                "unreadCount" -> metadata.unreadCount = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return metadata
    }

    override fun write(out: JsonWriter, value: Metadata) {
        out.beginObject()
        out.name("total").value(value.total)
        out.name("unreadCount").value(value.unreadCount)
        out.endObject()
    }
}
