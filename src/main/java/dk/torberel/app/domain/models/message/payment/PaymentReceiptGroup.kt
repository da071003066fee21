/*
 * A titled group of receipt lines that can be passed through an Android Parcel. The title goes
 * first as a nullable string, then the line count, then each line's own parcel data.
 * createFromParcel reads in the same order, building the list by calling
 * PaymentReceiptLine.createFromParcel once per counted line. receiptLines is non-null, so, unlike
 * the lists in Payment, it needs no presence flag.
 */
package dk.torberel.app.domain.models.message.payment

import android.os.Parcel
import android.os.Parcelable
import dk.torberel.app.domain.models.message.PaymentReceiptLine

data class PaymentReceiptGroup(var title: String?, var receiptLines: List<PaymentReceiptLine>): Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(title)
        // The count tells the reader how many lines to read; an empty list writes 0 and comes back
        // empty.
        dest.writeInt(receiptLines.size)
        for ( line in receiptLines )
        {
            line.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentReceiptGroup> {
        override fun createFromParcel(parcel: Parcel): PaymentReceiptGroup
        {
            val title = parcel.readString()
            val _lines = ArrayList<PaymentReceiptLine>()
            // The count is read after the title, matching the write order; with 0 the loop does
            // not run and the list stays empty.
            val count = parcel.readInt()
            for (i in 0 until count)
            {
                _lines.add(PaymentReceiptLine.createFromParcel(parcel))
            }

            return PaymentReceiptGroup(
                    title = title,
                    receiptLines = _lines
            )
        }

        override fun newArray(size: Int): Array<PaymentReceiptGroup?>
        {
            return arrayOfNulls(size)
        }
    }
}
