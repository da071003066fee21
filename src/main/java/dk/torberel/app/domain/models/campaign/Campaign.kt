/*
 * Maps Gson JSON keys onto a campaign's fields and carries it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must agree on one order: id, a
 * type-presence int, the type name when present, title, content, reference.
 */
package dk.torberel.app.domain.models.campaign

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Campaign(
    @SerializedName("id") var id: String,
    @SerializedName("type") var type: CampaignType?,
    @SerializedName("title") var title: String,
    @SerializedName("content") var content: String,
    @SerializedName("reference") var reference: String): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // A 1/0 flag precedes the optional type so the reader knows whether a name string
            // follows; a null type writes only 0.
            if(type != null){
                writeInt(1)
                writeString(type?.name)
            }else{
                writeInt(0)
            }
            writeString(title)
            writeString(content)
            writeString(reference)
        }
    }

    class Creator : Parcelable.Creator<Campaign> {
        override fun createFromParcel(source: Parcel): Campaign {
            val id = source.readString()!!
            return Campaign(
                id = id,
                type = if(source.readInt() == 0) {
                    null
                }else{
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // CampaignType constant.
                    CampaignType.valueOf(source.readString()!!)
                },
                title = source.readString()!!,
                content = source.readString()!!,
                reference = source.readString()!!
            )
        }
        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Campaign> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
