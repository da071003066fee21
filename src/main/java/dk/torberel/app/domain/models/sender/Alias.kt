/*
 * Carries an alias name, key and value as a Parcelable, flattened to three strings in a fixed
 * order.
 */
package dk.torberel.app.domain.models.sender

import android.os.Parcel
import android.os.Parcelable

data class Alias(
    val name: String?,
    val key: String? = "",
    var value: String? = ""
) : Parcelable {
    /**
     * Renders only the key, or an empty string when key is null.
     */
    override fun toString(): String {
        return key ?: ""
    }

    /**
     * Must read name, key and value in the same order writeToParcel writes them, or the fields
     * come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Alias> {
        override fun createFromParcel(parcel: Parcel): Alias {
            return Alias(parcel)
        }

        override fun newArray(size: Int): Array<Alias?> {
            return arrayOfNulls(size)
        }
    }
}
