/*
 * Lists the senders for the "mode" argument, and for "sharedUserId" when it is given, through a
 * ListenerModel adapter. onViewCreated builds the adapter and attaches the presenter before asking
 * it for cached senders. The presenter answers through showSenderList and the progress calls. The
 * binding exists only between onCreateView and onDestroyView, so the view callbacks use safe calls
 * and do nothing once it is cleared.
 */
package dk.torberel.app.presentation.ui.senders.components.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerScreenBinding
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity
import dk.torberel.app.presentation.ui.senders.screens.overview.ListenerModel

/**
 * All senders of the user (or of the shared user under "sharedUserId") for the "mode" argument;
 * a sender opens its detail.
 */
class SenderListFragment : BaseListFragment(), SenderListView {
    /**
     * Must be assigned before onViewCreated, which reads it.
     */
    lateinit var presenter: SenderListPresenter

    private var binding: RecyclerScreenBinding? = null
    private lateinit var adapter: ListenerModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerScreenBinding.inflate(inflater, container, false)
        this.binding = binding
        // The loading footer stays hidden; progress shows in progressBar instead.
        binding.loadingFooter.root.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row tap, register and unregister all open the detail screen, with the sender under the
        // "Sender" extra. Segment and category clicks do nothing.
        val open: (Sender) -> Unit = { startActivity(Intent(requireContext(), SenderDetailActivity::class.java).putExtra(Sender::class.simpleName, it)) }
        adapter = ListenerModel(ListenerModel.Listeners(open, open, open, {}, {}))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        presenter.onViewCreated(this)
        // A missing argument, or one that is not a SourceMode, falls back to SourceMode.All.
        // sharedUserId is null when the fragment comes from newInstance.
        val mode = requireArguments().getSerializable("mode") as? SourceMode ?: SourceMode.All
        presenter.fetchSenders(true, mode, requireArguments().getString("sharedUserId"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * showOverlay and showProgress drive the same progressBar.
     */
    override fun showOverlay(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showProgress(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSenderList(senders: List<Sender>) = adapter.setSenders(senders)

    /**
     * These argument keys must match the ones read in onViewCreated.
     */
    companion object {
        fun newInstance(mode: SourceMode) = SenderListFragment().apply { arguments = bundleOf("mode" to mode) }

        fun newSharedInstance(mode: SourceMode, sharedUserId: String) =
            SenderListFragment().apply { arguments = bundleOf("mode" to mode, "sharedUserId" to sharedUserId) }
    }
}
