package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * blob defaults to null, so an empty response still constructs.
 */
data class BlobResponse(
        @field:c_2("blob")
        val blob: Blob? = null)
