/*
 * Parcelable consent text with an optional URL, written and read back as two strings in the same
 * order.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcel
import android.os.Parcelable

data class ActionConsent(
        val text: String = "",
        val url: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
        writeString(url)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActionConsent> = object : Parcelable.Creator<ActionConsent> {

            override fun createFromParcel(source: Parcel): ActionConsent {

                // text is asserted non-null with !!, matching its non-null write, while url may
                // come back null.
                return ActionConsent(source.readString()!!, source.readString())
            }

            override fun newArray(size: Int): Array<ActionConsent?> = arrayOfNulls(size)
        }
    }
}
