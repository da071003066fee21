/*
 * A single query reporting whether something is ready to use.
 */
package dk.torberel.app.domain.managers

interface ReadinessCheck {
    fun isReady(): Boolean
}
