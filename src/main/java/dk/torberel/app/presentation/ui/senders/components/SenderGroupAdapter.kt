/*
 * Shows a sender's groups as two-line rows, each with the group name and a registered yes/no
 * label, and reports row taps to an optional callback. bindSender picks the group list from the
 * sender's type. setGroups replaces the backing list as a whole and redraws every row. The view
 * holder reads that list by position.
 */
package dk.torberel.app.presentation.ui.senders.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.presentation.common.inflate
import dk.torberel.app.R
import app.ui.binding.LinearTwoTextBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.sender.SenderGroup

class SenderGroupAdapter(private val groupClickListener: ((SenderGroup) -> Unit)?) : RecyclerView.Adapter<SenderGroupAdapter.SenderGroupViewHolder>() {
    /**
     * Owned by the adapter; addAll copies the caller's elements in, so later changes to the
     * caller's list are not seen until setGroups runs again.
     */
    private val groups: MutableList<SenderGroup> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SenderGroupViewHolder {
        val view = parent.inflate(R.layout.linear_two_text)
        return SenderGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: SenderGroupViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * An TorberelSender with null groups shows an empty list.
     */
    fun bindSender(sender: Sender) {
        when (sender) {
            is Sender.TorberelSender -> { setGroups(sender.groups ?: listOf()) }
            is Sender.NgdpSender -> { clearGroups() }
        }
    }

    /**
     * Clearing first makes a repeated call replace the rows rather than append;
     * notifyDataSetChanged redraws every row because no per-item diff is worked out.
     */
    fun setGroups(groupList: List<SenderGroup>) {
        groups.clear()
        groups.addAll(groupList)
        notifyDataSetChanged()
    }

    private fun clearGroups() {
    }

    inner class SenderGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: LinearTwoTextBinding = LinearTwoTextBinding.bind(itemView)

        fun bind(group: SenderGroup) {
            binding.secondText.text = group.name

            // A registered value that is neither true nor false leaves the first text blank.
            when (group.registered) {
                false -> { binding.firstText.text = Translation.senderdetails.registeredTypeNo }
                true -> { binding.firstText.text = Translation.senderdetails.registeredTypeYes }
                else -> binding.firstText.text = ""
            }

            // Set again on every bind because recycled holders show other groups; the lambda
            // captures the current group, and with a null callback a tap does nothing.
            binding.root.setOnClickListener{
                groupClickListener?.invoke(group)
            }
        }
    }
}
