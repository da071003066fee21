/*
 * Carries a payment option's id, name and URL through a Parcel, written and read as three nullable
 * strings in the same order.
 */
package dk.torberel.app.domain.models.message.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentOption(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOption> {
        /**
         * The three reads map by position to id, name and url, so changing the order here or in
         * writeToParcel swaps fields.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentOption(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PaymentOption?> = arrayOfNulls(size)
    }
}
