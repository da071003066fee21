/*
 * Turns a flat list of e-key items into a grouped list for a RecyclerView, with logins, pins,
 * notes and e-keys in that order, each group sorted by name and preceded by a translated header.
 * submitList does the grouping before handing the result to ListAdapter, and getItemViewType tells
 * header rows from item rows, so onCreateViewHolder can pick a view holder for each. Item rows are
 * swipe layouts: tapping the revealed info panel calls clickListener, and tapping the row body
 * calls the constructor's ekeyClickListener.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.di.ResDrawable
import app.ui.binding.LabelBinding
import app.ui.binding.SwipeItemBinding3
import com.daimajia.swipe.SwipeLayout
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.channel.ekey.Ekey
import dk.torberel.app.domain.models.channel.ekey.Login
import dk.torberel.app.domain.models.channel.ekey.Note
import dk.torberel.app.domain.models.channel.ekey.Pin
import logging.Logger

class EkeyAdapter(
    private val ekeyClickListener: ((BaseEkey) -> Unit)?
) : ListAdapter<ListItem, EkeyAdapter.BaseViewHolder>(EkeyDiffCallback()) {

    /**
     * Set after construction and read on each tap, so it can be assigned or replaced at any time
     * without rebinding rows.
     */
    var clickListener: ((BaseEkey) -> Unit)? = null
    override fun submitList(list: MutableList<ListItem>?) {
        // Every incoming entry must be an EkeyItem; a HeaderItem in the input would make this cast
        // throw. A null list becomes an empty one.
        val ekeys = list.orEmpty().map { listItem ->
                listItem as ListItem.EkeyItem
            }
            .map { ekeyItem ->
                ekeyItem.ekey
            }

        // Group by type (logins, pins, notes, e-keys), each sorted by name, with a header before each group
        val parsedList = mutableListOf<ListItem>()
        // Only these four types are kept, so a BaseEkey of any other type is dropped from the
        // displayed list.
        ekeys.filterIsInstance<Login>()
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            .forEach { parsedList.add(ListItem.EkeyItem(it)) }
        ekeys.filterIsInstance<Pin>()
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            .forEach { parsedList.add(ListItem.EkeyItem(it)) }
        ekeys.filterIsInstance<Note>()
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            .forEach { parsedList.add(ListItem.EkeyItem(it)) }
        ekeys.filterIsInstance<Ekey>()
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            .forEach { parsedList.add(ListItem.EkeyItem(it)) }

        // Each index is looked up again after the previous insert, because adding a header shifts
        // all later rows. For example, with two logins and one pin, the login header goes in at 0
        // and the pin is then found at 3, not 2.
        val loginIndex = parsedList.indexOfFirst { it is ListItem.EkeyItem && it.ekey is Login }
        // A group with no items gets no header.
        if (loginIndex >= 0) {
            parsedList.add(loginIndex, ListItem.HeaderItem(Translation.ekey.overviewLogins))
        }
        val pinIndex = parsedList.indexOfFirst { it is ListItem.EkeyItem && it.ekey is Pin }
        if (pinIndex >= 0) {
            parsedList.add(pinIndex, ListItem.HeaderItem(Translation.ekey.overviewPinCodes))
        }
        val noteIndex = parsedList.indexOfFirst { it is ListItem.EkeyItem && it.ekey is Note }
        if (noteIndex >= 0) {
            parsedList.add(noteIndex, ListItem.HeaderItem(Translation.ekey.overviewNotes))
        }
        val ekeyIndex = parsedList.indexOfFirst { it is ListItem.EkeyItem && it.ekey is Ekey }
        if (ekeyIndex >= 0) {
            parsedList.add(ekeyIndex, ListItem.HeaderItem(Translation.ekey.overviewEkey))
        }

        super.submitList(parsedList)
    }


    abstract class BaseViewHolder(
        binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: ListItem)
    }

    /**
     * Headers use a fixed type constant, and all other rows fall back to the default type, which
     * lands in the else branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.HeaderItem -> ekeyHeaderId
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ekeyHeaderId -> HeaderViewHolder(
                LabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> EkeyViewHolder(
                SwipeItemBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Inner so it can read the adapter's mutable clickListener when tapped.
     */
    inner class EkeyViewHolder(private val binding: SwipeItemBinding3) : BaseViewHolder(binding) {

        /**
         * The swipe setup runs once per holder, but the swipe flags are set again in bind, because
         * holders are recycled across different items.
         */
        init {
            // PullOut slides infoLayout in from the left edge as the row is dragged.
            binding.root?.showMode = SwipeLayout.ShowMode.PullOut
            binding.root?.addDrag(
                SwipeLayout.DragEdge.Left,
                binding.infoLayout
            )
        }

        override fun bind(item: ListItem) {
            val ekey = (item as ListItem.EkeyItem).ekey

            // Only right swipes can open the panel, and only for items whose eKeyType is not
            // "Ekey".
            binding.root?.isLeftSwipeEnabled = false
            binding.root?.isRightSwipeEnabled = ekey.eKeyType != "Ekey"
            binding.root?.let { Logger.log("${ekey.name} - ${it.openStatus}") }

            // Listeners are reassigned on every bind so that a recycled holder reports its current
            // item, not the one it showed before.
            binding.infoLayout.setOnClickListener { clickListener?.invoke(ekey) }
            binding.container.setOnClickListener { ekeyClickListener?.invoke(ekey) }

            when (ekey) {
                is Login -> {
                    binding.titleText.text = ekey.name
                    binding.actionText.text = ekey.username
                    binding.image.setImageResource(ResDrawable.ICON_KEY)
                }
                is Pin -> {
                    binding.titleText.text = ekey.name
                    binding.actionText.text = Translation.ekey.pinCode
                    binding.image.setImageResource(ResDrawable.ICON_PIN)
                }
                is Note -> {
                    binding.titleText.text = ekey.name
                    binding.actionText.text = Translation.ekey.overviewNote
                    binding.image.setImageResource(ResDrawable.ICON_NOTE)
                }
                is Ekey -> {
                    binding.titleText.text = ekey.name
                    binding.actionText.text = Translation.ekey.overviewEkey
                    binding.image.setImageResource(ResDrawable.ICON_KEY)
                }
            }
        }
    }

    class HeaderViewHolder(private val binding: LabelBinding) : BaseViewHolder(binding) {
        companion object {}

        override fun bind(item: ListItem) {
            val title = (item as ListItem.HeaderItem).text
            binding.label.text = title
        }
    }

    /**
     * Both checks use equals, so an item whose content changes counts as a removal plus an
     * insertion rather than an in-place update. Two headers with the same text count as the same
     * item.
     */
    private class EkeyDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        /**
         * Any value that differs from the default view type (0) would work here.
         */
        const val ekeyHeaderId = 42762461
    }
}
