/*
 * Holds one consent subscription (customer details, display texts, an optional privacy policy
 * link, whether the user consented, and its ConsentItem entries) and converts it to and from an
 * Android Parcel. A Parcel is read in sequence with no field names, so writeToParcel and
 * createFromParcel must handle the fields in exactly the same order.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcel
import android.os.Parcelable
import dk.torberel.app.domain.models.consent.ConsentItem

data class ConsentSubscription(
    val id: String = "",
    val customerId: String = "",
    val customerName: String = "",
    val customerImageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val text: String = "",
    val privacyPolicyUrl: String? = null,
    val consented: Boolean = false,
    val consents: List<ConsentItem> = listOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(customerId)
        parcel.writeString(customerName)
        parcel.writeString(customerImageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(text)
        parcel.writeString(privacyPolicyUrl)
        // consented is stored as the int 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (consented) 1 else 0)
        // The count goes ahead of the items so the reader knows how many ConsentItem records
        // follow; each item writes its own fields in place.
        parcel.writeInt(consents.size)
        consents.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentSubscription> {
        /**
         * The seven required strings are read with !!, so a null in any of those slots throws, and
         * only privacyPolicyUrl may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ConsentSubscription {
            return ConsentSubscription(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                mutableListOf<ConsentItem>().apply {
                    // Reads the count written before the items; a count of 0 leaves the list
                    // empty.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(ConsentItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ConsentSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
