/*
 * A stored eKey vault login: its display name, username and password.
 */
package dk.torberel.app.domain.models.channel.ekey

import kotlinx.parcelize.Parcelize

@Parcelize
data class Login(override val name: String, val username: String, val password: String) : BaseEkey()
