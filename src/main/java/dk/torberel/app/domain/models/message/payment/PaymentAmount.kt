/*
 * A numeric value paired with a currency code, parcelled as a double followed by a string; the
 * reader takes them back in the same order.
 */
package dk.torberel.app.domain.models.message.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentAmount(
        val value: Double,
        val currency: String
):Parcelable
{
    override fun describeContents(): Int = 0

    // For value 125.5 and currency "DKK" this gives "125.5 DKK".
    override fun toString(): String {
        return "$value $currency"
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeDouble(value)
        dest.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<PaymentAmount> {
        override fun createFromParcel(parcel: Parcel): PaymentAmount
        {
            // currency is never null on write, so the !! holds for parcels written by
            // writeToParcel above.
            return PaymentAmount(
                    value = parcel.readDouble(),
                    currency = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentAmount?>
        {
            return arrayOfNulls(size)
        }
    }
}
