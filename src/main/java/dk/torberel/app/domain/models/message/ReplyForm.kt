package dk.torberel.app.domain.models.message

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * replyOnce and replyWarning default to false but are nullable, so an explicit null must be
 * handled separately from false.
 */
@Parcelize
data class ReplyForm(

        @JsonFieldName("text")
        val text: String? = null,

        @JsonFieldName("title")
        val title: String? = null,

        @JsonFieldName("description")
        val description: String? = null,

        @JsonFieldName("replyOnce")
        val replyOnce: Boolean? = false,

        @JsonFieldName("replyWarning")
        val replyWarning: Boolean? = false

): Parcelable
