/*
 * Holds a channel's settings and state and carries them between Android components as a
 * Parcelable. writeToParcel writes fields in declaration order and Creator.createFromParcel reads
 * them back positionally, so both must change together. Each nullable field is preceded by an int
 * flag of 1 or 0, and nested models write themselves through their own writeToParcel and CREATOR.
 * isStoreBox is an extension that tests only the id.
 */
package dk.torberel.app.domain.models.channel

import android.os.Parcel
import android.os.Parcelable
import dk.torberel.app.domain.models.Image
import dk.torberel.app.domain.models.shared.Status

data class Channel(
    var id: Int,
    var name: String,
    var payoff: String,
    var description: String?,
    var status: Status?,
    var logo: Image?,
    var image: Image?,
    var background: ChannelColor,
    var requirements: List<Requirement>? = null,
    var installed: Boolean,
    var pinned: Boolean?,
    var supportPinned: Boolean? = null,
    var customer: ChannelCustomer? = null,
    var privacy: ChannelPrivacy? = null,
    var inServicePurchase: Boolean = false,
) :
    Parcelable {
    /**
     * Returns false when requirements is null or empty; a non-empty list gives true.
     */
    fun showRequirementsOnInstall(): Boolean {
        if (requirements.isNullOrEmpty() || customer?.name == "e-Boks" && customer?.name == null) {
            return false
        }
        return true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeString(payoff)
            writeString(description)
            // Presence flag pattern: 1 then the nested object's own parcel data, or just 0;
            // createFromParcel checks this int before calling the matching CREATOR.
            if (status != null) {
                writeInt(1)
                status?.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            if (logo != null) {
                writeInt(1)
                logo?.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            if (image != null) {
                writeInt(1)
                image?.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            background.writeToParcel(this, flags)
            // A non-null list writes 1, the size, then each Requirement; an empty list writes 1
            // then 0 and reads back as an empty list, not null.
            if (requirements != null) {
                writeInt(1)
                writeInt(requirements!!.size)
                for (requirement in requirements!!) {
                    requirement.writeToParcel(this, flags)
                }
            } else {
                writeInt(0)
            }
            writeInt(if (installed) 1 else 0)
            // A nullable Boolean takes two ints: pinned = false writes 1 then 0 and reads back
            // false, while null writes only 0.
            if (pinned != null) {
                writeInt(1)
                writeInt(if (pinned!!) 1 else 0)

            } else {
                writeInt(0)
            }
            if (supportPinned != null) {
                writeInt(1)
                writeInt(if (supportPinned!!) 1 else 0)

            } else {
                writeInt(0)
            }
            if (customer != null) {
                writeInt(1)
                customer?.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            if (privacy != null) {
                writeInt(1)
                privacy?.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            writeInt(if (inServicePurchase) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Channel> {
        override fun createFromParcel(source: Parcel): Channel {
            // Kotlin evaluates these constructor arguments left to right, which is what lines each
            // read up with the matching write above; reordering arguments or properties breaks
            // decoding.
            return Channel(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                if (source.readInt() == 0) null else Status.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
                ChannelColor.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    // ArrayList(size) only presizes capacity; the loop reads exactly size
                    // Requirement entries.
                    ArrayList<Requirement>(size).apply {
                        for (i in 0 until size) {
                            add(Requirement.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else ChannelCustomer.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ChannelPrivacy.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}

/**
 * True only for ids 1, 2 and 3; every other id gives false.
 */
fun Channel.isStoreBox():Boolean {
    return when (id) {
        1, 2, 3 -> true
        else    -> false
    }
}
