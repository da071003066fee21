package dk.torberel.app.domain.models.protocol

import com.google.gson.annotations.SerializedName as c_2

enum class ErrorType(val type: String) {
    @c_2("error") ERROR("error"),
    @c_2("warning") WARNING("warning"),
    @c_2("information") INFORMATION("information");

    /**
     * Returns the same lowercase string as type, not the constant name.
     */
    override fun toString(): String {

        return when (this) {
            ERROR -> "error"
            WARNING -> "warning"
            INFORMATION -> "information"
        }
    }

}
