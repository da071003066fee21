/*
 * Tracks how many times a channel was opened and whether feedback was given, parcelled as two
 * ints.
 */
package dk.torberel.app.domain.models.channel

import android.os.Parcel
import android.os.Parcelable

data class ChannelFeedback(var channelOpens:Int = 0, var feedbackGiven:Boolean = false):Parcelable {

    companion object CREATOR:Parcelable.Creator<ChannelFeedback> {
        override fun createFromParcel(parcel:Parcel):ChannelFeedback {
            return ChannelFeedback(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size:Int):Array<ChannelFeedback?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeInt(channelOpens)
        // The boolean is stored as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (feedbackGiven) 1 else 0)
    }

    override fun describeContents():Int {
        return 0
    }
}
