/*
 * Wraps an optional Blob found under the JSON key "blob".
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class BlobResponse(
        @field:SerializedName("blob")
        val blob: Blob? = null)
