/*
 * Holds channel flags, of which only pinned exists, defaulting to false.
 */
package dk.torberel.app.domain.models.channel

data class ChannelFlags(var pinned:Boolean = false)
