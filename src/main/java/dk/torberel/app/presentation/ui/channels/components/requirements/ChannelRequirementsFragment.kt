/*
 * Builds the requirements screen in code as a vertical stack of title, customer, requirement list
 * and privacy text. It then attaches itself to the presenter and hands it the channel from the
 * arguments. The presenter answers through showChannel and showRequirements, which overwrite those
 * views. The views are created in onCreateView, which runs before onViewCreated attaches the
 * presenter, so they exist before either call arrives.
 */
package dk.torberel.app.presentation.ui.channels.components.requirements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.presentation.common.getChannel
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.Requirement

/**
 * The requirements of a channel ("channel" argument) shown before it is installed: who offers it,
 * each requirement's text and the link to its privacy policy.
 */
class ChannelRequirementsFragment : RequirementsComponentFragment(), ChannelRequirementsComponentView {
    lateinit var presenter: RequirementsPresenter

    private lateinit var title: TextView
    private lateinit var customer: TextView
    private lateinit var requirements: LinearLayout
    private lateinit var privacy: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        title = TextView(context)
        customer = TextView(context)
        requirements = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        privacy = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(title, customer, requirements, privacy).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        // With no arguments or no channel in them, setup is skipped and the views keep their empty
        // text.
        arguments?.getChannel()?.let { presenter.setup(it) }
    }

    override fun showChannel(channel: Channel) {
        title.text = channel.name
    }

    override fun showRequirements(requirements: List<Requirement>, privacyUrl: String?, customerName: String, channelName: String) {
        title.text = channelName
        customer.text = customerName
        // Cleared first so a repeated call replaces the list rather than adding to it: two calls
        // with three requirements each leave three rows, not six.
        this.requirements.removeAllViews()
        requirements.forEach { requirement -> this.requirements.addView(TextView(requireContext()).apply { text = requirement.text }) }
        privacy.text = privacyUrl.orEmpty()
    }
}
