/*
 * Shows a list of DisplayLanguage rows in a RecyclerView, puts a visible check icon on the row
 * whose id equals selectedId, and reports taps through onLanguageSelected. Submitted lists go
 * through an AsyncListDiffer. Because of that, the row count and binding read the differ's current
 * list rather than the list last passed in. The differ matches rows by id and compares their
 * contents with equals.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dk.torberel.app.domain.models.language.DisplayLanguage
import app.presentation.common.inflate
import logging.Logger
import app.di.LayoutIds
import app.di.ResourceIds

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    private val diffCallback = LanguageDiffCallback()
    /**
     * Diffs each submitted list against the previous one off the main thread, then sends the
     * resulting insert, remove, move and change notifications to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    private var languages: List<DisplayLanguage> = mutableListOf()
    /**
     * Rows read this value only when they are bound, so the setter has to notify the affected rows
     * for the check icon to move. For example, switching from "da" to "en" rebinds the old "da"
     * row, which hides its check, and the new "en" row, which shows it.
     */
    var selectedId: String? = null
        set(value) {
            val old = field
            field = value
            // Redraw both the previously and the newly selected rows
            differ.currentList.indexOfFirst { it.id == old }
                .let { index -> notifyItemChanged(index) }
            differ.currentList.indexOfFirst { it.id == value }
                .let { index -> notifyItemChanged(index) }
        }

    var onLanguageSelected: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder = LanguageViewHolder(parent.inflate(LayoutIds.languageItem))

    fun submitList(value: List<DisplayLanguage>) {
        differ.submitList(value)
        languages = value
    }

    /**
     * Counts the differ's list, which can still be the previous list until the diff of a
     * just-submitted one finishes.
     */
    override fun getItemCount(): Int = differ.currentList.size

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var titleView: TextView? = null
        private var subtitleView: TextView? = null
        private var checkView: ImageView? = null

        fun bind(data: DisplayLanguage) {
            titleView = itemView.findViewById(ResourceIds.languageName)
            subtitleView = itemView.findViewById(ResourceIds.languageTranslatedName)
            checkView = itemView.findViewById(ResourceIds.languageCheck)

            titleView?.text = data.name
            subtitleView?.text = data.translatedName
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when the selection changes.
            checkView?.visibility = if (data.id == selectedId) View.VISIBLE else View.INVISIBLE

            // The listener is looked up when the click happens, so setting onLanguageSelected
            // after binding still takes effect. With no listener set, a click does nothing and
            // nothing is logged.
            itemView.setOnClickListener {
                onLanguageSelected?.let { listener ->
                    listener.invoke(data.id)
                    Logger.log("clicking on ${data.id}")
                }
            }
        }
    }

    private class LanguageDiffCallback : DiffUtil.ItemCallback<DisplayLanguage>() {
        /**
         * A matching id counts as the same row, so a language whose name changes is updated in
         * place instead of removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: DisplayLanguage, newItem: DisplayLanguage): Boolean = oldItem.id == newItem.id

        /**
         * Any difference reported by equals makes the differ rebind that row.
         */
        override fun areContentsTheSame(oldItem: DisplayLanguage, newItem: DisplayLanguage): Boolean = oldItem == newItem
    }
}
