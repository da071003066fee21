/*
 * Gson reads a batch reply for units into this shape, with the same requested count and nullable
 * error and item lists as the message batch.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class BatchResponseOfUnit(
        @field:SerializedName("requestItemCount")
        val requestItemCount: Int,
        @field:SerializedName("errorList")
        val errorList: List<BatchError>? = null,
        @field:SerializedName("itemList")
        val itemList: ResponseCollectionOfUnit? = null)
