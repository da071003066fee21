package dk.torberel.app.domain.models.message.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * A way to pay a payment message.
 */
data class PaymentOption(val title: String? = null, val url: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(parcel: Parcel) = PaymentOption(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PaymentOption?> = arrayOfNulls(size)
    }
}
