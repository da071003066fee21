/*
 * Shows one list of messages, built in code as a RecyclerView over the injected adapter. Which
 * list it shows comes from the arguments bundle. A "sender" entry wins, with an optional
 * "sharedUserId", and only without a sender is the "folder" entry loaded. The presenter is
 * attached in onViewCreated before the first load, and it answers through showMessages. The
 * companion's refreshNeeded flag is shared by every instance, so a later resume can reload the
 * same list.
 */
package dk.torberel.app.presentation.ui.mail.components.maillist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.sender.Sender
import java.io.Serializable

/** The messages of the sender in its arguments (or of a shared user's sender), else of its folder. */
class MailListFragment : MailListComponentBase(), MailListPresenter.View {
    /**
     * Must be injected before onCreateView runs, or reading it throws.
     */
    lateinit var adapter: MailListAdapter
    lateinit var appConfig: AppConfig
    lateinit var formatter: Formatter
    lateinit var presenter: MailListPresenter

    /** What the list shows: a folder's or a sender's messages. */
    data class Args(val folder: Folder? = null, val sender: Sender? = null) : Serializable

    /** The host hides its navigation bar while the list is in selection mode. */
    interface Listener {
        fun setNavBarHidden(active: Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MailListFragment.adapter
        }

    /**
     * Attaching the presenter first makes sure its answer has a view to reach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        val args = requireArguments()
        val sender = BundleCompat.getParcelable(args, "sender", Sender::class.java)
        // Without a sender and without a folder, nothing is loaded and the list stays empty.
        if (sender == null) {
            BundleCompat.getSerializable(args, "folder", Folder::class.java)?.let { presenter.loadFolder(it) }
            return
        }
        presenter.loadMessages(sender, args.getString("sharedUserId"))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared by the first instance that resumes, so only that list reloads.
        // Sender and folder are resolved in the same order as in onViewCreated.
        if (refreshNeeded) {
            refreshNeeded = false
            arguments?.let { BundleCompat.getParcelable(it, "sender", Sender::class.java) }?.let { presenter.loadMessages(it, arguments?.getString("sharedUserId")) }
                ?: arguments?.let { BundleCompat.getSerializable(it, "folder", Folder::class.java) }?.let { presenter.loadFolder(it) }
        }
    }

    override fun showMessages(messages: List<Message>) = adapter.setMessages(messages)

    companion object {
        /** Set when the messages changed elsewhere: the list reloads on its next resume. */
        var refreshNeeded = false

        // Both keys are always written, even as null, so a sender and a folder given together show
        // the sender's messages.
        fun newInstance(args: Args) = MailListFragment().apply {
            arguments = bundleOf("folder" to args.folder, "sender" to args.sender)
        }

        // Carries no folder, so this list always loads the sender's messages with the shared
        // user's id.
        fun newSharedInstance(mode: SourceMode, sharedUserId: String, sender: Sender) = MailListFragment().apply {
            arguments = bundleOf("mode" to mode, "sharedUserId" to sharedUserId, "sender" to sender)
        }
    }
}
