package dk.torberel.app.domain.models.home

import com.google.gson.JsonObject

/** A channel's home-screen block: its kind and its items as the channel sends them. */
data class Control(
    val type: String? = null,
    val title: String? = null,
    val items: List<JsonObject>? = null
) {
    /** The kind named by type, or null for a kind that this app does not show. */
    fun getType(): ItemType? = ItemType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
}
