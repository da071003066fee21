/*
 * Shows pending senders as rows, each in one of five states, and lets the user accept or decline
 * each one. A tap on a row's play or close button switches that row to loading and reports through
 * onSenderChanged. The caller answers with onSenderResult, which removes the row on success or
 * marks it failed. A failed row offers a retry button that resends its earlier choice with force
 * set, and onEmpty fires once the last row is removed.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations.pending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding.MediaPlayerBinding
import dk.torberel.app.domain.models.sender.Sender
import app.di.LayoutIds
import util.snapshot

class PendingSendersAdapter : RecyclerView.Adapter<PendingSendersAdapter.ViewHolder>() {

    private val items = mutableListOf<Item>()
    /**
     * force is true only when the action is retried from a failed row.
     */
    var onSenderChanged: ((sender: Sender, accepted: Boolean, force: Boolean) -> Unit)? = null
    var onEmpty: (() -> Unit) ?= null

    /**
     * Resets every row to the normal state, discarding any loading or failed states.
     */
    fun setSenders(data: List<Sender>) {
        items.clear()
        items.addAll(data.map { Item.IsNormal(it) })
        notifyDataSetChanged()
    }

    /**
     * The sender must be in the list; indexOfFirst returns -1 otherwise and removeAt then throws.
     */
    fun updateAcceptance(sender: Sender, accepted: Boolean) {
        val index = indexOfSender(sender.senderId)
        replaceItem(when (accepted) {
            true -> Item.IsLoadingAccepted(sender)
            false -> Item.IsLoadingDeclined(sender)
        }, index)
    }

    /**
     * Clears items, then re-adds each sender from the snapshot as loading-accepted and returns
     * their ids in the same order so the caller can submit them; onSenderChanged is not invoked
     * here.
     */
    fun acceptAll() : List<String> = items.snapshot().also { items.clear() }.map {
        items.add(Item.IsLoadingAccepted(it.sender))
        it.sender.senderId
    }.also {
        notifyDataSetChanged()
    }

    fun onSenderResult(id: String, success: Boolean) {
        if (success) removeItem(id) else setFailed(id)
    }

    fun showNormal(sender: Sender) = replaceItem(Item.IsNormal(sender), indexOfSender(sender.senderId))

    /**
     * Any state other than loading-accepted, including normal, becomes failed-declined.
     */
    private fun setFailed(id: String) {
        val current = indexOfSender(id).let { items[it] }
        replaceItem(
            if (current is Item.IsLoadingAccepted) Item.IsFailedAccepted(current.sender)
            else Item.IsFailedDeclined(current.sender), indexOfSender(id)
        )
    }

    private fun removeItem(id: String) {
        val index = indexOfSender(id)
        items.removeAt(index)
        notifyItemRemoved(index)
        // If the removed row was the last one, the new last row must rebind to hide its divider;
        // e.g. with 3 rows, removing index 2 leaves size 2 and refreshes index 1.
        if (index == items.size && index > 0) notifyItemChanged(index - 1)
        if(items.isEmpty()) onEmpty?.invoke()
    }

    private fun replaceItem(item: Item, index: Int) {
        items.removeAt(index)
        items.add(index, item)
        notifyItemChanged(index)
    }

    private fun indexOfSender(id: String) = items.indexOfFirst { it.sender.senderId == id }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.active_player, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(items[position]) {
        // Feeds bindState, which hides the divider below the final row.
        val last = position == items.size -1
        when (this) {
            is Item.IsNormal -> holder.bindNormal(sender, last)
            is Item.IsFailedAccepted -> holder.bindFailed(sender, last, true)
            is Item.IsFailedDeclined -> holder.bindFailed(sender, last, false)
            is Item.IsLoadingAccepted,
            is Item.IsLoadingDeclined -> holder.bindLoading(sender, last)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = MediaPlayerBinding.bind(itemView)
        fun bindNormal(sender: Sender, isLast: Boolean) {
            with(binding) {
                bindState(sender, isLast, isLoading = false, isFailed = false)
                playButton?.setOnClickListener {
                    submitAction(sender, true)
                }
                closeButton?.setOnClickListener {
                    submitAction(sender, false)
                }
            }
        }

        /**
         * Loading rows get no listeners; bindState hides every button and shows only the progress
         * bar.
         */
        fun bindLoading(sender: Sender, isLast: Boolean) = bindState(sender, isLast, isLoading = true, isFailed = false)

        fun bindFailed(sender: Sender, isLast: Boolean, accepted: Boolean) {
            with(binding) {
                bindState(sender, isLast, isLoading = false, isFailed = true)
                // Retry resends the original accept or decline choice with force set.
                nextButton?.setOnClickListener {
                    submitAction(sender, accepted, true)
                }
            }
        }

        fun submitAction(sender: Sender, accepted: Boolean, force: Boolean = false) {
            // Switches the row to loading before the callback runs, so it shows progress while the
            // request is pending.
            updateAcceptance(sender, accepted)
            onSenderChanged?.invoke(sender, accepted, force)
        }

        private fun bindState(sender: Sender, isLast: Boolean, isLoading: Boolean, isFailed: Boolean) =
            binding.run {
                Glide.with(root.context)
                    .load("${sender.senderLogo?.url}&type=1")
                    .into(artwork)

                trackTitle?.text = sender.senderName

                divider?.isVisible = !isLast
                timeLabel?.text = sender.senderDescription?.text
                playButton?.isVisible = !isFailed && !isLoading
                closeButton?.isVisible = !isFailed && !isLoading
                nextButton?.isVisible = isFailed
                progressBar?.isVisible = isLoading
            }
    }

    /**
     * Loading and failed states come in accepted and declined pairs, so a failed row remembers
     * which choice to retry.
     */
    sealed class Item(open val sender: Sender) {
        data class IsNormal(override val sender: Sender) : Item(sender)

        data class IsLoadingAccepted(override val sender: Sender) : Item(sender)
        data class IsLoadingDeclined(override val sender: Sender) : Item(sender)

        data class IsFailedAccepted(override val sender: Sender) : Item(sender)
        data class IsFailedDeclined(override val sender: Sender) : Item(sender)
    }

}
