/*
 * Holds one artifact action as a Parcelable, so it can travel inside Android bundles and intents.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so both lists must change together. Dates are
 * written as serialized objects, and every other field as a long or a string.
 */
package dk.torberel.app.domain.models.message.ngdp

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class NgdpAction(
    val version: Long,
    val actionStartTime: Date?,
    val actionEndTime: Date?,
    val reservationStartTime: String?,
    val reservationEndTime: String?,
    val id: String? = null,
    val label: String? = null,
    val actionCode: String? = null,
    val entryPointUrl: String? = null,
    val description: String? = null,
    val reservationUUID: String? = null,
    val reservationAbstract: String? = null,
    val location: String? = null,
    val organizerMail: String? = null,
    val organizerName: String? = null,

    ) : Parcelable {
    /**
     * Reads must follow the write order exactly: version, the two Dates, the two reservation
     * times, then the ten optional strings. A mismatch silently shifts values into the wrong
     * fields.
     */
    constructor(parcel: Parcel) :  this(
        version = parcel.readLong(),
        actionStartTime = parcel.readSerializable() as Date?,
        actionEndTime =  parcel.readSerializable() as Date?,
        reservationStartTime =  parcel.readString(),
        reservationEndTime =  parcel.readString(),
        id = parcel.readString(),
        label =  parcel.readString(),
        actionCode =  parcel.readString(),
        entryPointUrl =  parcel.readString(),
        description = parcel.readString(),
        reservationUUID= parcel.readString(),
        reservationAbstract = parcel.readString(),
        location = parcel.readString(),
        organizerMail = parcel.readString(),
        organizerName = parcel.readString(),
    )
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(version)
        dest.writeSerializable(actionStartTime)
        dest.writeSerializable(actionEndTime)
        dest.writeString(reservationStartTime)
        dest.writeString(reservationEndTime)
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(actionCode)
        dest.writeString(entryPointUrl)
        dest.writeString(description)
        dest.writeString(reservationUUID)
        dest.writeString(reservationAbstract)
        dest.writeString(location)
        dest.writeString(organizerMail)
        dest.writeString(organizerName)
    }
    /**
     * Android looks up the static CREATOR field to rebuild instances; createFromParcel hands the
     * work to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<NgdpAction?> {
        override fun createFromParcel(parcel: Parcel): NgdpAction {
            return NgdpAction(parcel)
        }
        override fun newArray(size: Int): Array<NgdpAction?> {
            return arrayOfNulls(size)
        }
    }

}
