/*
 * Pairs a category id with a list of channels and makes it Parcelable, writing the id, the list
 * size, then each channel through Channel's own parcel code.
 */
package dk.torberel.app.domain.models.channel

import android.os.Parcel
import android.os.Parcelable

data class ChannelCategoryItem(var id:Int, var data:MutableList<Channel>):Parcelable {
    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.data.size)
        this.data.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents():Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<ChannelCategoryItem> {
        override fun createFromParcel(parcel:Parcel):ChannelCategoryItem {
            val id = parcel.readInt()
            val data = mutableListOf<Channel>()
            // Read order must mirror writeToParcel: id, count, then exactly count channels, or
            // every later field is misread.
            val size = parcel.readInt()
            0.until(size).forEach {
                data.add(Channel.CREATOR.createFromParcel(parcel))
            }
            return ChannelCategoryItem(id, data)
        }

        override fun newArray(size:Int):Array<ChannelCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
