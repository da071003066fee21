package dk.torberel.app.domain.models.message

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class MessageType(val type: String) {
    @JsonFieldName("upload")
    UPLOAD("upload"),
    @JsonFieldName("draft")
    DRAFT("draft"),
    @JsonFieldName("sent")
    SENT("sent"),
    @JsonFieldName("received")
    RECEIVED("received");

    /**
     * toString returns the same text as type and the JSON name; keep all three in sync.
     */
    override fun toString(): String {
        return when (this) {
            UPLOAD -> "upload"
            DRAFT -> "draft"
            SENT -> "sent"
            RECEIVED -> "received"
        }
    }
}
