/*
 * A named PIN code kept in the eKey vault.
 */
package dk.torberel.app.domain.models.channel.ekey

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pin(override val name: String, val code: String) : BaseEkey()
