/*
 * Gson body creating a folder in a mailbox; name and mailboxId required, parentId optional.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class CreateFolderRequestModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("mailboxId")
    val mailboxId: String,
    @SerializedName("parentId")
    val parentId: String? = null
)
