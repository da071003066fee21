/*
 * Carries message counts, the date of the latest message and an optional label. Gson serialized
 * names are set on each field, and hand-written Parcel support writes and reads the four fields in
 * the same order.
 */
package dk.torberel.app.domain.models.message.ngdp

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class NgdpMessageCount(
    @SerializedName("unreadMessages") val unreadMessages: Int,
    @SerializedName("totalMessages") val totalMessages: Int,
    @SerializedName("latestMessageFrom") val latestMessageFrom: Date,
    @SerializedName("label") val label: String? = null
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unreadMessages)
        parcel.writeInt(totalMessages)
        // The Date goes through Java serialization, and createFromParcel casts the result back to
        // Date, so both sides must keep this slot in third position.
        parcel.writeSerializable(latestMessageFrom)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NgdpMessageCount> {
        override fun createFromParcel(parcel: Parcel): NgdpMessageCount {
            return NgdpMessageCount(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NgdpMessageCount?> {
            return arrayOfNulls(size)
        }
    }
}
