package app.epoxy

import androidx.core.content.ContextCompat
import app.di.LayoutIds
import app.ui.binding.DualViewBinding

/**
 * Epoxy model that sets the background color and height of the content view.
 */
class BackgroundColorModel(
    private val color: Int,
    private val height: Int
) : ViewBindingEpoxyModel<DualViewBinding>(LayoutIds.backgroundColorItem) {

    override fun bind(binding: DualViewBinding) {
        binding.contentView.post {
            // color holds a color resource id, resolved through the view's context.
            binding.contentView.setBackgroundColor(ContextCompat.getColor(binding.root.context, color))
            binding.contentView.layoutParams.height = height
            // Changing layoutParams in place does not relayout the view by itself.
            binding.contentView.requestLayout()
        }
    }
}
