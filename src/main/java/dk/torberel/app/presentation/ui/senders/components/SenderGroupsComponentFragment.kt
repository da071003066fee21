/*
 * Hosts a vertical list of a sender's groups and opens a registration screen when a group is
 * tapped. The sender arrives as a parcelable argument and goes to the injected presenter in
 * onAttach. It comes back through showSender, which stores it and fills the adapter. onViewCreated
 * must build the adapter before showSender runs, since showSender writes to it directly. In
 * onGroupClick, the stored sender decides which registration path and which id type a tap uses.
 */
package dk.torberel.app.presentation.ui.senders.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewbinding.viewBinding
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentListComponentBinding
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.sender.SenderGroup
import dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterFragment
import javax.inject.Inject

class SenderGroupsComponentFragment : BaseSenderGroupsComponentFragment(), SenderGroupsView
{
    @Inject lateinit var presenter: SenderGroupsPresenter

    private lateinit var adapter: SenderGroupAdapter

    private val binding by viewBinding(FragmentListComponentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_list_component, container, false)

    private lateinit var sender: Sender

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets rows only through bindSender, which showSender calls after assigning
        // sender, so the lateinit sender is set before any tap reaches onGroupClick.
        adapter = SenderGroupAdapter(this::onGroupClick)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        presenter.onViewCreated(this)
    }

    private fun onGroupClick(group: SenderGroup) {
        when (sender)
        {
            is Sender.TorberelSender ->
            {
                // Explicit casts are needed because sender is a mutable property, which the when
                // check cannot smart-cast; Torberel senders carry a Long id.
                val id = (sender as Sender.TorberelSender).id
                showTorberelRegistration(group, id, (sender as Sender.TorberelSender).senderIsPublic)
            }
            is Sender.NgdpSender ->
            {
                val id = (sender as Sender.NgdpSender).id
                showNgdpRegistration(group, id, (sender as Sender.NgdpSender).senderIsPublic)
            }
        }
    }
    private fun showTorberelRegistration(group: SenderGroup, id: Long, isPublic: Boolean) {
        // The arguments carry the tapped group, the sender id and the public flag; if baseActivity
        // is null, the safe call skips opening the drawer.
        val args = SenderRegisterFragment.newArguments(group, id, isPublic)
        baseActivity?.openComponentDrawer(SenderRegisterFragment::class.java, args)
    }

    private fun showNgdpRegistration(group: SenderGroup, id: String,isPublic: Boolean) {

    }


    // The sender is read from the bundle under the Sender class's qualified name once attach has
    // injected the presenter; with no arguments or no sender, the presenter gets nothing.
    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.let {
            BundleCompat.getParcelable(it, Sender::class.qualifiedName, Sender::class.java)?.let { sender ->
                presenter.setSender(sender)
            }
        }
    }

    override fun showSender(sender: Sender) {
        this.sender = sender
        adapter.bindSender(sender)
    }
}
