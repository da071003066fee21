/*
 * The calls SegmentDetailPresenter makes on the segment screen: besides MessageView's, these show
 * a segment, toggle loading, report errors, open a link and close it.
 */
package dk.torberel.app.presentation.ui.senders.screens.segment

import dk.torberel.app.domain.models.sender.Segment
import dk.torberel.app.presentation.base.MessageView

/** The segment detail screen, as SegmentDetailPresenter drives it. */
interface StartContract : MessageView {
    fun showSegment(segment: Segment)
    fun setLoading(loading: Boolean)
    fun hideProgress()
    fun showError(message: String)
    fun openLink(url: String)
    fun dismiss()
    fun promptToVerify()
    fun promptToSignIn()
    fun showNotSupported()
}
