/*
 * Describes a user's role on a mailbox and decides ownership from its access type. An extension
 * property exposes the same check.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class UserRole(
    @SerializedName("id") val id: String? = null,
    @SerializedName("mailboxId") val mailboxId: String? = null,
    @SerializedName("userId")val userId: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("ownerName") val ownerName: String? = null,
    @SerializedName("accessType") val accessType: String? = null) {

    fun isOwner(): Boolean {
        // The match is exact and case-sensitive, so a null accessType or "owner" gives false.
        return accessType == "OWNER"
    }
}

// The NGDP contact interactors read the owner check as a property.
val UserRole.isOwner: Boolean get() = isOwner()
