/*
 * Enumerates the kinds of message action and makes each constant Parcelable by writing its name
 * rather than its ordinal.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcel
import android.os.Parcelable

enum class ActionType : Parcelable {
    NONE,
    CONSENT,
    INFORMATION,
    SELFSERVICE,
    PREPARATION,
    APPOINTMENT,
    SIGNING,

    PAYMENT,
    PAYMENT_MOBILEPAY,
    BOOKING,
    RESERVATION,
    REGISTRATION,
    CONFIRMATION,
    METERREADER,

    DOWNLOAD,
    CONTACT,
    CONTACT_EMAIL,
    CONTACT_PHONE,
    CONTACT_CHAT,
    CONTACT_CARD,

    APPLY,
    OFFER,
    ORDER,
    BUY,
    READMORE,
    LOCATION,
    VOTE,

    CustomEmbeddedTorbeRelActionSign;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Because the name is written, reordering constants does not change what is read back.
        // Renaming a constant breaks reading of a parcel written with the old name.
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionType> = object: Parcelable.Creator<ActionType>{
            override fun createFromParcel(parcel: Parcel): ActionType {
                // valueOf throws IllegalArgumentException for a name with no matching constant,
                // and !! throws if the string read is null.
                return ActionType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ActionType?> {
                return arrayOfNulls<ActionType>(size)
            }
        }
    }
}
