/*
 * Shows sender categories in a RecyclerView, one row per category with its name and a translated
 * sender-count line. A tap on a row passes that row's category to the optional callback. The
 * adapter keeps its own copy of the list. updateCategories replaces that copy wholesale, and
 * binding reads rows by position from it.
 */
package dk.torberel.app.presentation.ui.senders.components.categories

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutIds
import app.presentation.common.inflate
import app.ui.binding.LinearTwoTextBinding
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.Translation

class CategoriesAdapter(private val onCategoryClick: ((SenderCategory) -> Unit)?) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    /**
     * Item count and binding both read this list, so change it only through updateCategories,
     * where the refresh notice follows.
     */
    private val categories = ArrayList<SenderCategory>()

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent.inflate(LayoutIds.categoryItem))
    }

    fun updateCategories(categories: List<SenderCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        // No diff is computed, so every row is redrawn after each update.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LinearTwoTextBinding.bind(itemView)

        fun bind(category: SenderCategory) {
            binding.secondText.text = category.name
            var senderCount = Translation.senders.senderCount
            // For example, a template "[senderCount] senders" with numberOfSenders 12 becomes "12
            // senders"; every occurrence of the placeholder is replaced.
            senderCount = senderCount.replace("[senderCount]", category.numberOfSenders.toString())
            binding.firstText.text = senderCount

            // Set again on every bind so a recycled row reports its current category; with a null
            // callback a tap does nothing.
            itemView.setOnClickListener { onCategoryClick?.invoke(category) }
        }
    }

}
