package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as BatchResponseOfMessage; errorList and itemList may each be null independently of
 * requestItemCount.
 */
data class BatchResponseOfUnit(
        @field:c_2("requestItemCount")
        val requestItemCount: Int,
        @field:c_2("errorList")
        val errorList: List<BatchError>? = null,
        @field:c_2("itemList")
        val itemList: ResponseCollectionOfUnit? = null)
