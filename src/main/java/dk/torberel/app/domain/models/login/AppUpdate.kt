package dk.torberel.app.domain.models.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both ranges are nullable, so callers must handle either one being absent.
 */
data class AppUpdate(
    @c_2("forced")
    val forced: UpdateRange?,
    @c_2("recommended")
    val recommended: UpdateRange?
)
