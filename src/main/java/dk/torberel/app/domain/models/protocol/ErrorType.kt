/*
 * Lists three severity levels, each mapped by Gson to its lowercase name.
 */
package dk.torberel.app.domain.models.protocol

import com.google.gson.annotations.SerializedName

enum class ErrorType(val type: String) {
    @SerializedName("error") ERROR("error"),
    @SerializedName("warning") WARNING("warning"),
    @SerializedName("information") INFORMATION("information");

    /**
     * Returns the same lowercase text as type, not the uppercase constant name.
     */
    override fun toString(): String {

        return when (this) {
            ERROR -> "error"
            WARNING -> "warning"
            INFORMATION -> "information"
        }
    }

}
