package dk.torberel.app.domain.models.home

import java.util.Date

/** One entry that a channel shows on the home screen, as the formatter reads it: its subtitle and its date. */
data class Item(
    val subtitle: String? = null,
    val date: Date? = null
)
