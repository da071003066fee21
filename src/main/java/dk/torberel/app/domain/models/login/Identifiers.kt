/*
 * Wraps the email identifier. Parcelling delegates to Identifier, so the parcel holds only
 * Identifier's fields and no header of its own.
 */
package dk.torberel.app.domain.models.login

import android.os.Parcel
import android.os.Parcelable

data class Identifiers(
    val email: Identifier
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        email.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Identifiers> {
        override fun createFromParcel(parcel: Parcel): Identifiers {
            // This must go through Identifier.createFromParcel, so it reads the fields written by
            // email.writeToParcel in the same order.
            return Identifiers(
                Identifier.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Identifiers?> {
            return arrayOfNulls(size)
        }
    }
}
