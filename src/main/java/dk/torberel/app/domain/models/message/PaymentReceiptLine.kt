/*
 * Holds one name and value pair of a payment receipt, written to a Parcel by hand as two strings.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcel
import android.os.Parcelable

data class PaymentReceiptLine(
        var name: String,

        var value: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PaymentReceiptLine> {
        /**
         * Reads name then value, the same order `writeToParcel` writes them; a null string throws
         * at the `!!` check.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentReceiptLine(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentReceiptLine?> = arrayOfNulls(size)
    }
}
