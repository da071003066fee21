package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * name and mailboxId must always be given; parentId alone defaults to null.
 */
data class CreateFolderRequestModel(
    @c_2("name")
    val name: String,
    @c_2("mailboxId")
    val mailboxId: String,
    @c_2("parentId")
    val parentId: String? = null
)
