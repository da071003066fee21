package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

/**
 * Only version is required; every other property defaults to null. actionStartTime and
 * actionEndTime are mutable java.util.Date objects, and copy() shares them, so mutating one
 * changes both copies and their hashCode. Reservation times, unlike action times, stay plain
 * strings.
 */
data class Action(
    //The version of the action.
    @c_2("version")
    val version: Long,

    //The reference to the action.
    @c_2("id")
    val id: String? = null,

    //The action label.
    @c_2("label")
    val label: String? = null,

    //Code indicating a specific type of action.
    @c_2("actionCode")
    val actionCode: String? = null,

    //Timestamp when the action starts.
    @c_2("actionStartTime")
    val actionStartTime: Date? = null,

    //Timestamp when the action ends.
    @c_2("actionEndTime")
    val actionEndTime: Date? = null,

    //An entrypoint when performing the action.
    @c_2("entryPointUrl")
    val entryPointUrl: String? = null,

    //Action description. Can be null
    @c_2("description")
    val description: String? = null,

    @c_2("reservationUUID")
    val reservationUUID: String? = null,

    @c_2("reservationAbstract")
    val reservationAbstract: String? = null,

    @c_2("location")
    val location: String? = null,

    //The reservation start time.
    @c_2("reservationStartTime")
    val reservationStartTime: String? = null,

    //The reservation end time.
    @c_2("reservationEndTime")
    val reservationEndTime: String? = null,

    //Organizer mail from reservation. Mail can be null.
    @c_2("organizerMail")
    val organizerMail: String? = null,

    //Reservation organizer name.
    @c_2("organizerName")
    val organizerName: String? = null
)
