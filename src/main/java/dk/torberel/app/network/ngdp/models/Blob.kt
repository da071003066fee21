/*
 * Describes a blob by its integer size, with its data as an optional string.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Blob(
        @field:SerializedName("size")
        val size: Int,
        @field:SerializedName("blobData")
        val blobData: String? = null)
