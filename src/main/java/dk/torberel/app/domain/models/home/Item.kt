package dk.torberel.app.domain.models.home

import java.util.Date

/** One entry that a channel shows on the home screen: its id and tag (to open it), title, subtitle and date. */
data class Item(
    val subtitle: String? = null,
    val date: Date? = null,
    val id: String? = null,
    val title: String? = null,
    val tag: String? = null
)
