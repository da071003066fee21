package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextAndDividerBinding
import app.presentation.common.inflate
import app.di.LayoutIds

class PromulgationAdapter : RecyclerView.Adapter<PromulgationAdapter.PromulgationViewHolder>()
{
    private val items = mutableListOf<String>()

    inner class PromulgationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        private val binding = TextAndDividerBinding.bind(itemView)
        fun bind(name: String, showDivider: Boolean)
        {
            binding.messageView?.text = name
            binding.dividerView?.visibility = if (showDivider) View.VISIBLE else View.GONE

        }
    }

    override fun onBindViewHolder(holder: PromulgationViewHolder, position: Int)
    {
        // The last row hides its divider. For example, with 3 items, rows 0 and 1 show one and row
        // 2 does not.
        holder.bind(items[position], position != items.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromulgationViewHolder
    {
        return PromulgationViewHolder(parent.inflate(LayoutIds.TEXT_AND_DIVIDER))
    }

    /**
     * Replaces the whole list, and an empty list clears all rows. A full refresh is used because
     * no per-item change is tracked.
     */
    fun setItems(data: List<String>)
    {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int
    {
        return items.size
    }
}
