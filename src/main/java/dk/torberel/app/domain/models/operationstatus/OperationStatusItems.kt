/*
 * Holds three nullable status flags, each bound by Gson to a fixed JSON key, so null stays
 * distinct from false.
 */
package dk.torberel.app.domain.models.operationstatus

import com.google.gson.annotations.SerializedName

data class OperationStatusItems(
    @field:SerializedName("p3zmh66knzfk") val operationStatusDK: Boolean? = null,
    @field:SerializedName("hbylcnh2p97y") val operationStatusNO: Boolean? = null,
    @field:SerializedName("pkkgcwmdd674") val operationStatusSE: Boolean? = null
)
