/*
 * Two flags held together; missingUnlockOrUpgrade is false unless given.
 */
package dk.torberel.app.domain.models

data class PushInfo(
    val missingPush: Boolean,
    val missingUnlockOrUpgrade: Boolean = false
)
