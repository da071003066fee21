/*
 * Holds an error code and description, either of which may be null.
 */
package dk.torberel.app.domain.models.channel

data class ChannelErrorResponse(var code:String?, var description:String?)
