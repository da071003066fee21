/*
 * Gson-mapped update advice with optional forced and recommended ranges; either may be null.
 */
package dk.torberel.app.domain.models.login

import com.google.gson.annotations.SerializedName

data class AppUpdate(
    @SerializedName("forced")
    val forced: UpdateRange?,
    @SerializedName("recommended")
    val recommended: UpdateRange?
)
