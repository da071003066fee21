/*
 * Builds the information screen in code and passes the "channel" argument straight to the
 * presenter's loadChannel, not to openChannel. The presenter's notification data therefore stays
 * empty, and showChannelOpened falls back to the "notificationId" and "refdata" arguments. The
 * install button calls activateChannel; the presenter then disables the button and shows progress,
 * and an error enables it again. Opening is left to the presenter of ChannelContentActivity, so
 * under any other host showChannelOpened does nothing.
 */
package dk.torberel.app.presentation.ui.channels.components.opening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.presentation.common.getChannel
import app.presentation.common.toChannelBundle
import config.AccountProvider
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.base.BusyView
import dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsFragment
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity

/**
 * The channel's information with its install button ("channel" argument, plus "notificationId"
 * and "refdata" from a notification); once installed the channel opens in the host screen.
 */
class ChannelOpeningFragment : OpeningComponentFragment(), ChannelOpeningView {
    /**
     * Must be set before onViewCreated; presenter is attached there first.
     */
    lateinit var viewModel: BusyView
    lateinit var presenter: ChannelOpeningPresenter

    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var button: Button
    private lateinit var progress: ProgressBar
    private lateinit var requirements: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        title = TextView(context)
        description = TextView(context)
        button = Button(context)
        progress = ProgressBar(context)
        // The generated id lets the child fragment manager place the requirements fragment in this
        // frame and find it there again.
        requirements = FrameLayout(context).apply { id = View.generateViewId() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            listOf(title, description, requirements, button, progress).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        // Without a channel argument the presenter is never asked, and only the empty state shows.
        val channel = arguments?.getChannel() ?: return showEmptyState()
        presenter.loadChannel(channel)
    }

    override fun setProgressVisible(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setButtonsEnabled(enable: Boolean) {
        button.isEnabled = enable
    }

    override fun showChannelOpening(channel: Channel) = showChannelLoading(channel)

    override fun showChannelOpened(channel: Channel, notificationId: String, referenceData: String) {
        // The host fetches the channel again, now installed, and opens it for its type.
        (activity as? ChannelContentActivity)?.presenter?.onNotificationReceived(channel.id,
            notificationId.ifEmpty { arguments?.getString("notificationId") }, referenceData.ifEmpty { arguments?.getString("refdata") })
    }

    override fun showEmptyState() {
        setProgressVisible(false)
        // The button is hidden, since there is no channel for it to install.
        button.visibility = View.GONE
    }

    override fun showChannelInfo(channel: Channel) {
        showChannelDetails(channel)
        // What the channel asks of the user stands above its install button.
        if (channel.showRequirementsOnInstall() && childFragmentManager.findFragmentById(requirements.id) == null)
            childFragmentManager.beginTransaction().add(requirements.id, ChannelRequirementsFragment().apply { arguments = channel.toChannelBundle() }).commit()
        button.text = Translation.channels.install
        // The listener is replaced on each call, so it always installs the channel last shown.
        button.setOnClickListener { presenter.activateChannel(channel) }
        setButtonsEnabled(true)
    }

    override fun showChannelDetails(channel: Channel) {
        title.text = channel.name
        description.text = channel.payoff
    }

    /**
     * Same as showChannelOpened.
     */
    override fun showChannelNotification(channel: Channel, notificationId: String, referenceData: String) =
        showChannelOpened(channel, notificationId, referenceData)

    override fun showChannelLoading(channel: Channel) {
        showChannelDetails(channel)
        setProgressVisible(true)
    }

    /**
     * The provider is ignored, and the channel's plain information is shown.
     */
    override fun showProviderSelection(channel: Channel, provider: AccountProvider) = showChannelInfo(channel)
}
