/*
 * An identifier value with a verified flag and an optional unique flag, written to and read from a
 * Parcel in a fixed field order.
 */
package dk.torberel.app.domain.models.login

import android.os.Parcel
import android.os.Parcelable

data class Identifier(
    val value: String,
    val verified: Boolean,
    val unique: Boolean?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeInt(if (verified) 1 else 0)
        // The nullable Boolean gets a presence int first. Null writes 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (unique == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unique) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Identifier> {
        override fun createFromParcel(parcel: Parcel): Identifier {
            // Reads mirror writeToParcel. The value is asserted non-null because the non-null
            // value property is written.
            return Identifier(
                parcel.readString()!!,
                parcel.readInt() != 0,
                if(parcel.readInt() == 0){
                    // A presence int of 0 means no further int follows for unique.
                    null
                }else{
                    (parcel.readInt() != 0)
                }
            )
        }

        override fun newArray(size: Int): Array<Identifier?> {
            return arrayOfNulls(size)
        }
    }

}
