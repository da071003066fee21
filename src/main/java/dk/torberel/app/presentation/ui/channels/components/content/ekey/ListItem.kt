package dk.torberel.app.presentation.ui.channels.components.content.ekey

import dk.torberel.app.domain.models.channel.ekey.BaseEkey

/** A row of the eKey list: a stored item, or the header above a group of one type. */
sealed class ListItem {
    data class EkeyItem(val ekey: BaseEkey) : ListItem()
    data class HeaderItem(val text: String) : ListItem()
}
