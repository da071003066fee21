package dk.torberel.app.presentation.ui.senders.screens.segment

import dk.torberel.app.domain.models.sender.Segment

/** What the segment detail screen asks of its presenter. */
interface SegmentDetailActions {
    fun loadSegment(id: Long)
    fun registerSegment(segment: Segment)
    fun unregisterSegment(segment: Segment)
    fun openLink(url: String)
    fun promptToVerify()
    fun promptToSignIn()
    fun showNotSupported()
}
