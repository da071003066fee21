/*
 * A free-text eKey vault note, kept under a name.
 */
package dk.torberel.app.domain.models.channel.ekey

import kotlinx.parcelize.Parcelize

@Parcelize
data class Note(override val name: String, val text: String) : BaseEkey()
