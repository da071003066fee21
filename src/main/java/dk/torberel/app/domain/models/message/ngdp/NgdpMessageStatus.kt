/*
 * Closed set of four singleton states, so a `when` over them can be exhaustive without an else
 * branch.
 */
package dk.torberel.app.domain.models.message.ngdp

sealed class NgdpMessageStatus
{
    object Initial : NgdpMessageStatus()
    object Loading : NgdpMessageStatus()
    object Failed : NgdpMessageStatus()
    object Successful : NgdpMessageStatus()
}
