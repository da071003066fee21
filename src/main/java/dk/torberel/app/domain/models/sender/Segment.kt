/*
 * Segment is a Parcelable data model that turns raw integer codes into enums and writes its own
 * parcel format by hand. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order. Each nullable field is written as an int flag first (0 for null, 1 for present),
 * followed by its value only when present. Registration and status codes map to enums, and any
 * unmapped value becomes Unknown.
 */
package dk.torberel.app.domain.models.sender

import android.os.Parcel
import android.os.Parcelable
import dk.torberel.app.domain.models.Image
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.shared.Status

/**
 * Model for a segment definition.
 */

data class Segment(
    val id: Long,
    val name: String,
    val type: String,
    var image: Image? = null,
    val numberOfCategories: Int = 0,
    val categories: List<SenderCategory>? = ArrayList(),
    val registered: Int? = 0,
    val status: Status? = null
) : Parcelable
{

    enum class Registration {
        NotRegistered, Registered, PartiallyRegistered, Mandatory, RegisteredWithOther, Exempt, Unknown
    }

    enum class StatusEnum {
        NoStatus,
        UserNotVerified,
        Locked,
        NotSupported,
        Unknown
    }

    // A null registered value or one outside 0..5 gives Unknown; for example, 3 gives Mandatory.
    // isRegistered instead treats null as registered.
    val registrationEnum: Registration get() = when(registered) {
        0 -> Registration.NotRegistered
        1 -> Registration.Registered
        2 -> Registration.PartiallyRegistered
        3 -> Registration.Mandatory
        4 -> Registration.RegisteredWithOther
        5 -> Registration.Exempt
        else -> Registration.Unknown
    }

    // Codes 2, 3 and 4 all become Locked. A null status or a null type gives Unknown.
    val statusEnum: StatusEnum get() = when(status?.type) {
        0 -> StatusEnum.NoStatus
        1 -> StatusEnum.UserNotVerified
        2, 3, 4 -> StatusEnum.Locked
        5 -> StatusEnum.NotSupported
        else -> StatusEnum.Unknown
    }

    // Exact, case-sensitive comparison, so "Public" does not count as public.
    val isPublic get() = type == "public"

    // An unknown (null) registration counts as registered
    val isRegistered get() = registered ==null || registered != 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(type)
        if (image == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            image!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(numberOfCategories)
        // The list is written as a presence flag, then its size, then each element, so the reader
        // knows how many categories to read back.
        if (categories == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel, flags) }
        }
        if (registered == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(registered)
        }

        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel): Segment {
            // Constructor arguments are evaluated left to right, so their order must match the
            // write order in writeToParcel exactly. The !! on name and type works because both are
            // non-null properties, so a string is always written for them.
            return Segment(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<SenderCategory>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) add(SenderCategory.CREATOR.createFromParcel(parcel))
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Segment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Segment> = Creator()
    }
}
