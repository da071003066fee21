/*
 * Enumerates three rating kinds: RATEREMINDER, NPS and NONE.
 */
package dk.torberel.app.domain.models.rating

enum class RatingType {
    RATEREMINDER,
    NPS,
    NONE
}
