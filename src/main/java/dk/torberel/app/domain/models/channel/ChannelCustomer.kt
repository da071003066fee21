/*
 * Wraps a customer name and makes it Parcelable as a single string.
 */
package dk.torberel.app.domain.models.channel

import android.os.Parcel
import android.os.Parcelable

data class ChannelCustomer(var name:String):Parcelable {

    companion object CREATOR:Parcelable.Creator<ChannelCustomer> {
        override fun createFromParcel(parcel:Parcel):ChannelCustomer {
            // The !! throws if the parcel held a null string, since name cannot be null.
            return ChannelCustomer(parcel.readString()!!)
        }

        override fun newArray(size:Int):Array<ChannelCustomer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents():Int {
        return 0
    }

    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeString(this.name)
    }
}
