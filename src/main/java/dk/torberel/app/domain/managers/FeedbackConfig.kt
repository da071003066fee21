/*
 * Exposes a single flag saying whether feedback is enabled.
 */
package dk.torberel.app.domain.managers

interface FeedbackConfig {
    fun  isEnabled() : Boolean
}
