/*
 * Holds a color given as an rgb or rgba string, parses it into an Android color int on demand, and
 * parcels the two strings in order.
 */
package dk.torberel.app.domain.models.channel

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class ChannelColor(val rgb:String? = null, val rgba:String? = null):Parcelable {

    /**
     * Prefers rgb, adding a leading # if absent, so "442039" becomes "#442039"; falls back to
     * rgba, then to white when both are blank or parsing throws.
     */
    val color: Int get() {
        try {
            return if (!rgb.isNullOrBlank()) {
                //#442039
                if (rgb!!.startsWith("#"))
                    Color.parseColor(rgb)
                else
                    Color.parseColor("#" + rgb)
            } else {
                if (!rgba.isNullOrBlank()) {
                    Color.parseColor(rgba)
                } else {
                    Color.WHITE
                }
            }
        } catch (ex:Exception) {
            return Color.WHITE
        }
    }

    companion object CREATOR:Parcelable.Creator<ChannelColor> {
        /**
         * Reads rgb then rgba, matching the order in writeToParcel; either may come back null.
         */
        override fun createFromParcel(parcel:Parcel):ChannelColor {
            return ChannelColor(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size:Int):Array<ChannelColor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents():Int {
        return 0
    }

    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeString(this.rgb)
        dest.writeString(this.rgba)
    }
}
