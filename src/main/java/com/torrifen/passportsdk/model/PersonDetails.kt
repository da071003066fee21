/*
 * Holds one person's passport fields as nullable strings and makes them Parcelable by hand,
 * writing and reading all nine fields in one fixed order.
 */
package com.torrifen.passportsdk.model

import android.os.Parcel
import android.os.Parcelable

data class PersonDetails( val name: String?, val surname: String?, val personalNumber: String?, val gender: String?, val birthDate: String?, val expiryDate: String?,  val documentNumber: String?, val nationality: String?, val issuingState: String?) :Parcelable{

    override fun describeContents() = 0
    /**
     * The order of these writes is the parcel format, so createFromParcel must read in exactly
     * this order or values land in the wrong properties; writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(surname)
        writeString(personalNumber)
        writeString(gender)
        writeString(birthDate)
        writeString(expiryDate)
        writeString(documentNumber)
        writeString(nationality)
        writeString(issuingState)
    }
    companion object CREATOR : Parcelable.Creator<PersonDetails> {
        /**
         * Each readString call fills the constructor parameter in the same position as its
         * matching write, so nulls written for a field come back as null in that field.
         */
        override fun createFromParcel(parcel: Parcel) = PersonDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<PersonDetails>(size)
    }
}
