/*
 * Holds reply form settings that Gson maps from the named JSON keys and that Parcelize lets move
 * between Android components; every field is nullable, and both flags default to false.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplyForm(

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("replyOnce")
        val replyOnce: Boolean? = false,

        @SerializedName("replyWarning")
        val replyWarning: Boolean? = false

): Parcelable
