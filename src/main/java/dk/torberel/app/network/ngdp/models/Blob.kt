package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * blobData may be null while size is set; nothing here checks one against the other.
 */
data class Blob(
        @field:c_2("size")
        val size: Int,
        @field:c_2("blobData")
        val blobData: String? = null)
