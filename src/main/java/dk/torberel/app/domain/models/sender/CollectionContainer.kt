/*
 * Bundles a description and type string with an optional segment, a single sender and a sender
 * list, and makes the bundle Parcelable. Each nullable object is preceded by an int flag, 0 for
 * null and 1 for present, and the list also by its size. The Parcel constructor reads these in
 * exactly the order writeToParcel writes them.
 */
package dk.torberel.app.domain.models.sender

import android.os.Parcel
import android.os.Parcelable

data class CollectionContainer(
    val description: String?,
    val segment: Segment?,
    val sender: Sender.TorberelSender?,
    val senders: List<Sender.TorberelSender>?,
    val type: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else Segment.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else Sender.TorberelSender.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else ArrayList<Sender.TorberelSender>().apply { for(i in 0 until parcel.readInt()) add(
            Sender.TorberelSender.CREATOR.createFromParcel(parcel)) } },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        if(segment == null) parcel.writeInt(0) else {parcel.writeInt(1); segment.writeToParcel(parcel, flags)}
        if(sender == null) parcel.writeInt(0) else {parcel.writeInt(1); sender.writeToParcel(parcel, flags)}
        // For two senders this writes 1, then 2, then each sender's data; an empty list writes 1
        // then 0 and reads back as an empty list, not null.
        if(senders == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(senders.size); for(sender in senders) sender.writeToParcel(parcel, flags)}
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionContainer> {
        override fun createFromParcel(parcel: Parcel): CollectionContainer {
            return CollectionContainer(parcel)
        }

        override fun newArray(size: Int): Array<CollectionContainer?> {
            return arrayOfNulls(size)
        }
    }
}
