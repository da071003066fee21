/*
 * Models one consent request with its type, text and consented flag, and makes it Parcelable so it
 * can be passed between Android components.
 */
package dk.torberel.app.domain.models.consent

import android.os.Parcel
import android.os.Parcelable

data class ConsentItem(
    val requestType: String,
    val requestText: String,
    val consented: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentItem> = object : Parcelable.Creator<ConsentItem> {
            // Reads the fields in the same order that writeToParcel writes them; the non-null
            // assertions throw if a null string is read.
            override fun createFromParcel(source: Parcel): ConsentItem {
                return ConsentItem(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ConsentItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestType)
        dest.writeString(requestText)
        // The Boolean is stored as an int, 1 for true and 0 for false, and createFromParcel turns
        // any non-zero value back into true.
        dest.writeInt(if (consented) 1 else 0)
    }
}
