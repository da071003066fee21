/*
 * Holds a message's payment details and packs them into an Android Parcel so they can pass between
 * components. writeToParcel and CREATOR.createFromParcel must keep the same field order: status,
 * options, disclaimer, receipt, amount, notification, cancel. Each nullable list, amount and
 * cancel is preceded by a presence int, 0 for null and 1 for present, and lists also carry a count
 * before their items. Any field added or reordered has to change both methods the same way, or
 * later fields are read from the wrong bytes.
 */
package dk.torberel.app.domain.models.message.payment

import android.os.Parcel
import android.os.Parcelable
import dk.torberel.app.domain.models.shared.Status

data class Payment(
        var status: Status,
        var options: List<PaymentOption>? = null,
        var disclaimer: String?,
        var receipt: List<PaymentReceiptGroup>? = null,
        val amount: PaymentAmount? = null,
        var notification: Boolean,
        var cancel: Int?
):Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        status.writeToParcel(dest, flags)
        // Copying the mutable property into a local lets the null check smart-cast it for the loop
        // below.
        val options = this.options
        if(options == null)
        {
            // A present but empty list writes 1 then 0, so the reader can tell an empty list from
            // null.
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            dest.writeInt(options.size)
            for (o in options)
            {
                o.writeToParcel(dest, flags)
            }
        }
        dest.writeString(disclaimer)
        val receipt = this.receipt
        if(receipt == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            dest.writeInt(receipt.size)
            for (o in receipt)
            {
                o.writeToParcel(dest, flags)
            }
        }
        if(amount == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            amount.writeToParcel(dest, flags)
        }
        // Booleans travel as an int: true is 1, false is 0.
        dest.writeInt(if(notification)1 else 0)
        if(cancel == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            // The null check above does not smart-cast a var property, so the value is forced
            // here.
            dest.writeInt(cancel!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment
        {
            // Status is read first because writeToParcel writes it first.
            val status = Status.createFromParcel(parcel)
            var _options:List<PaymentOption>? = null
            // Any nonzero flag means a count and that many options follow; 0 leaves options null.
            if(parcel.readInt() != 0)
            {
                val count = parcel.readInt()
                _options = ArrayList<PaymentOption>(count).apply {
                    repeat(count) {
                        this.add(PaymentOption.createFromParcel(parcel))
                    }
                }
            }
            val disclaimer = parcel.readString()
            var _receipts:List<PaymentReceiptGroup>? = null
            if(parcel.readInt() != 0)
            {
                val count = parcel.readInt()
                _receipts = ArrayList<PaymentReceiptGroup>(count).apply {
                    repeat(count) {
                        this.add( PaymentReceiptGroup.createFromParcel(parcel) )
                    }
                }
            }
            var amount:PaymentAmount? = null
            if(parcel.readInt() != 0)
            {
                amount = PaymentAmount.createFromParcel(parcel)
            }
            // Only an exact 0 gives false; any other int reads as true.
            val notification = parcel.readInt() != 0

            var cancel:Int? = null
            if(parcel.readInt() != 0)
            {
                cancel = parcel.readInt()
            }
            // Named arguments decouple the read order above from the constructor's parameter
            // order.
            return Payment(
                    status = status,
                    options = _options,
                    disclaimer = disclaimer,
                    receipt = _receipts,
                    amount = amount,
                    cancel = cancel,
                    notification = notification
            )
        }

        override fun newArray(size: Int): Array<Payment?>
        {
            return arrayOfNulls(size)
        }
    }
}
