/*
 * Carries a channel's optional privacy link and text, and writes both to a Parcel and rebuilds
 * them from one, so the pair can be passed between Android components.
 */
package dk.torberel.app.domain.models.channel

import android.os.Parcel
import android.os.Parcelable

data class ChannelPrivacy(
    var url: String? = null,
    var text: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * url is written before text, and createFromParcel reads them in that same order; changing the
     * order on one side only would swap the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ChannelPrivacy> {
        override fun createFromParcel(parcel: Parcel) = ChannelPrivacy(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ChannelPrivacy?> = arrayOfNulls(size)
    }
}
