package dk.torberel.app.domain.models.channel.ekey

import kotlinx.parcelize.Parcelize

/** The vault's own entry: its PIN, name and subtitle. */
@Parcelize
data class Ekey(val pin: String, override val name: String, val subtitle: String) : BaseEkey()
