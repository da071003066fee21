/*
 * Converts a list of NgdpArtifact to a JSON string and back, using the supplied Gson.
 */
package dk.torberel.app.storage.room.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import java.lang.reflect.Type

class ArtifactConverter(private val gson: Gson) {
    fun toArtifactList(string: String): List<NgdpArtifact> {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds NgdpArtifact objects instead of plain maps.
        val listType: Type = object : TypeToken<List<NgdpArtifact?>?>() {}.getType()
        return gson.fromJson<List<NgdpArtifact>>(string, listType)
    }

    fun fromArtifactList(list: List<NgdpArtifact>): String {
        return gson.toJson(list)
    }
}
