/*
 * Groups a payment reference, action and sca value, all nullable.
 */
package dk.torberel.app.domain.models.channel

data class ChannelPayment(var reference:String?, var action:String?, var sca:ChannelSca?) {
}
