/*
 * Gson reads a batch reply for messages into this shape: the requested item count, plus error and
 * item lists that may be null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class BatchResponseOfMessage(
        @field:SerializedName("requestItemCount")
        val requestItemCount: Int,
        @field:SerializedName("errorList")
        val errorList: List<BatchError>? = null,
        @field:SerializedName("itemList")
        val itemList: ResponseCollectionOfMessage? = null)
