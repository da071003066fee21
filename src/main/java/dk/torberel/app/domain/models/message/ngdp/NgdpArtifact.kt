/*
 * Holds a message artifact with its attached files and optional actions, and flattens it into an
 * Android Parcel so it can travel between components. writeToParcel and CREATOR.createFromParcel
 * must stay in lockstep. Fields go in declaration order. Files go as a count followed by each
 * entry. Actions go as a presence flag, then a count and the entries. The three get-properties
 * look only at the first file.
 */
package dk.torberel.app.domain.models.message.ngdp

import android.os.Parcel
import android.os.Parcelable

data class NgdpArtifact(
    val id: String,
    val version: Long,
    val title: String?,
    val type: String?,
    val messageId: String?,
    val ownerUserId: String?,
    val dateCreated: String?,
    val files: List<NgdpFiles>,
    val actions: List<NgdpAction>?
) : Parcelable {

    val getFileId:String?
        get() = files.firstOrNull()?.id

    /**
     * Falls back to the artifact id when there is no file or the first file has no filename, so
     * this value is never null.
     */
    val getFileName:String
        get() = files.firstOrNull()?.filename ?: id

    val getMimeType:String?
        get() = files.firstOrNull()?.encodingFormat

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(version)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(messageId)
        dest.writeString(ownerUserId)
        dest.writeString(dateCreated)
        dest.writeInt(files.size)
        files.forEach { it.writeToParcel(dest, flags) }
        // The 0/1 marker keeps null actions distinct from an empty list: null writes just 0, while
        // an empty list writes 1 and then a count of 0.
        if (actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            actions.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NgdpArtifact> {
        override fun createFromParcel(parcel: Parcel): NgdpArtifact {
            // Every read must follow the exact order of writeToParcel, and the constructor
            // requires a non-null id, hence the assertion.
            val id = parcel.readString()!!
            val version = parcel.readLong()
            val title = parcel.readString()
            val type = parcel.readString()
            val messageId = parcel.readString()
            val ownerUserId = parcel.readString()
            val dateCreated = parcel.readString()
            val lenght = parcel.readInt()
            val files = arrayListOf<NgdpFiles>()
            // Each NgdpFiles entry reads its own fields from the same parcel, so the count written
            // before the list decides how many entries are consumed.
            repeat(lenght) { files.add(NgdpFiles.createFromParcel(parcel)) }
            val actions: MutableList<NgdpAction>?
            if(parcel.readInt() == 0) {
                actions = null
            } else {
                val actionList = arrayListOf<NgdpAction>()
                repeat(parcel.readInt()) { actionList.add(NgdpAction.createFromParcel(parcel)) }
                actions = actionList
            }

            return NgdpArtifact(
                id = id,
                version = version,
                title = title,
                type = type,
                messageId = messageId,
                ownerUserId = ownerUserId,
                dateCreated = dateCreated,
                files = files,
                actions = actions
            )

        }

        override fun newArray(size: Int): Array<NgdpArtifact?> {
            return arrayOfNulls(size)
        }
    }
}
