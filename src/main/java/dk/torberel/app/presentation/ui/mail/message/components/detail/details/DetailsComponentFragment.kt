/*
 * Shows a header line whose text depends on the kind of message. Once the layout exists,
 * onViewCreated hands the fragment to the injected presenter, which may later call showMessage.
 * showMessage picks one of two Translation.profile strings.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentDetailsComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import javax.inject.Inject
import app.viewbinding.viewBinding

class DetailsComponentFragment : BaseDetailsFragment(), DetailsView
{
    // The binding is only used in showMessage, after the layout inflated in onCreateView exists.
    private val binding by viewBinding(FragmentDetailsComponentBinding::bind)

    @Inject
    lateinit var presenter: DetailsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_details_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the presenter only gets this view once the layout is in place;
        // showMessage writes to binding, which needs that layout.
        presenter.onViewCreated(this)
    }

    override fun showMessage(message: Message)
    {
        // The when has no else branch and is used as a value, so it must cover every Message kind.
        // A new kind will not compile here until it gets a header.
        binding.headerTv.text = when (message)
        {
            is Message.TorberelMessage ->
            {
                Translation.profile.torberelHeader
            }
            is Message.NgdpMessage ->
            {
                Translation.profile.ngdpHeader
            }
        }
    }
}
