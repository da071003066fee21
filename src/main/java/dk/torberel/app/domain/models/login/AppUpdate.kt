package dk.torberel.app.domain.models.login

import p6.c_2

/**
 * Both ranges are nullable, so callers must handle either one being absent.
 */
data class AppUpdate(
    @c_2("forced")
    val forced: UpdateRange?,
    @c_2("recommended")
    val recommended: UpdateRange?
)
