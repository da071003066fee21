package dk.torberel.app.domain.models.operationstatus

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Flags default to null, so an absent flag stays distinct from false.
 */
data class OperationStatusItems(
    @field:JsonFieldName("p3zmh66knzfk") val operationStatusDK: Boolean? = null,
    @field:JsonFieldName("hbylcnh2p97y") val operationStatusNO: Boolean? = null,
    @field:JsonFieldName("pkkgcwmdd674") val operationStatusSE: Boolean? = null
)
