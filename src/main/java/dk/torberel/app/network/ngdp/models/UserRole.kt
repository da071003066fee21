package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

data class UserRole(
    @c_2("id") val id: String? = null,
    @c_2("mailboxId") val mailboxId: String? = null,
    @c_2("userId")val userId: String? = null,
    @c_2("role") val role: String? = null,
    @c_2("ownerName") val ownerName: String? = null,
    @c_2("accessType") val accessType: String? = null) {

    /**
     * True only for an exact, case-sensitive "OWNER"; a null accessType gives false.
     */
    fun isOwner(): Boolean {
        return accessType == "OWNER"
    }
}

// The NGDP contact interactors read the owner check as a property.
val UserRole.isOwner: Boolean get() = isOwner()
