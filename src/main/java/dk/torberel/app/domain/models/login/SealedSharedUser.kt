/*
 * Wraps a SharedUser or a UserRole behind one sealed type whose userId is always a string; the
 * UserRole case uses mailboxId, or an empty string when that is null.
 */
package dk.torberel.app.domain.models.login

import dk.torberel.app.network.ngdp.models.UserRole

sealed class SealedSharedUser(val userId: String) {

    data class TorberelSharedUser(val user : SharedUser) : SealedSharedUser(user.userId.toString())
    data class NgdpSharedUser(val user: UserRole) : SealedSharedUser(user.mailboxId ?: "")
}
