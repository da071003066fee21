package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists default to null when absent, so callers must null-check them even when
 * requestItemCount is non-zero.
 */
data class BatchResponseOfMessage(
        @field:c_2("requestItemCount")
        val requestItemCount: Int,
        @field:c_2("errorList")
        val errorList: List<BatchError>? = null,
        @field:c_2("itemList")
        val itemList: ResponseCollectionOfMessage? = null)
