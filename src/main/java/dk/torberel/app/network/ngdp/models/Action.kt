package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only version is required; every other property defaults to null. actionStartTime and
 * actionEndTime are mutable java.util.Date objects, and copy() shares them, so mutating one
 * changes both copies and their hashCode. Reservation times, unlike action times, stay plain
 * strings.
 */
data class Action(
    //The version of the action.
    @SerializedName("version")
    val version: Long,

    //The reference to the action.
    @SerializedName("id")
    val id: String? = null,

    //The action label.
    @SerializedName("label")
    val label: String? = null,

    //Code indicating a specific type of action.
    @SerializedName("actionCode")
    val actionCode: String? = null,

    //Timestamp when the action starts.
    @SerializedName("actionStartTime")
    val actionStartTime: Date? = null,

    //Timestamp when the action ends.
    @SerializedName("actionEndTime")
    val actionEndTime: Date? = null,

    //An entrypoint when performing the action.
    @SerializedName("entryPointUrl")
    val entryPointUrl: String? = null,

    //Action description. Can be null
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("reservationUUID")
    val reservationUUID: String? = null,

    @SerializedName("reservationAbstract")
    val reservationAbstract: String? = null,

    @SerializedName("location")
    val location: String? = null,

    //The reservation start time.
    @SerializedName("reservationStartTime")
    val reservationStartTime: String? = null,

    //The reservation end time.
    @SerializedName("reservationEndTime")
    val reservationEndTime: String? = null,

    //Organizer mail from reservation. Mail can be null.
    @SerializedName("organizerMail")
    val organizerMail: String? = null,

    //Reservation organizer name.
    @SerializedName("organizerName")
    val organizerName: String? = null
)
