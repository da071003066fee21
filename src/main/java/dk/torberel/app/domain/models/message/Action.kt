/*
 * Parcelable message action carrying its type, optional payload and URL, and optional consent
 * data, so it can travel through Android bundles. writeToParcel and CREATOR must handle the same
 * fields in the same order. Each nullable nested object is preceded by an int flag.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcel
import android.os.Parcelable

data class Action(
        var id: String = "",
        var label: String = "",
        var text: String?,
        var description: String?,
        var actionType: ActionType = ActionType.NONE,
        var payload: String?,
        var url: String?,
        var enabled: Boolean = false,
        var consent: ActionConsent? = null,
        var consentSubscription: ConsentSubscription?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(label)
        writeString(text)
        writeString(description)
        actionType.writeToParcel(parcel, flags)
        writeString(payload)
        writeString(url)
        writeInt(if (enabled) 1 else 0)
        // A 0 or 1 marker precedes each nested object, so the reader knows whether to call the
        // nested CREATOR or yield null.
        if(consent == null) writeInt(0) else {
            writeInt(1)
            consent!!.writeToParcel(parcel, flags)
        }
        if(consentSubscription == null) writeInt(0) else{
            writeInt(1)
            consentSubscription!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {

            override fun createFromParcel(source: Parcel): Action {

                // Fields are read in exactly the write order. id and label use !!, so a parcel
                // lacking them throws. enabled becomes true for any non-zero int.
                return Action(source.readString()!!, source.readString()!!, source.readString(), source.readString(), ActionType.CREATOR.createFromParcel(source), source.readString(), source.readString(), source.readInt() != 0, if(source.readInt() == 0) null else ActionConsent.CREATOR.createFromParcel(source), if(source.readInt() == 0) null else ConsentSubscription.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }
}
