package app.ui.rows

import android.view.View
import androidx.core.view.isGone
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.ConstraintFormBinding
import dk.torberel.app.domain.models.ngdp.NgdpProfileStatus
import dk.torberel.app.domain.models.ngdp.getBodyText
import dk.torberel.app.domain.models.ngdp.getPrimaryBtnText
import dk.torberel.app.domain.models.ngdp.showPrimaryBtn

/**
 * An [EpoxyModel] showing an infobox for a [NgdpProfileStatus] with an optional primary button.
 *
 * @property type The [NgdpProfileStatus] to bind.
 * @property onButtonClicked The [Function1] invoked when primary button is clicked.
 */
data class NgdpFolderInfoboxRowModel(
    val type: NgdpProfileStatus,
    val onButtonClicked: ((NgdpProfileStatus) -> Unit)
) : ViewBindingEpoxyModel<ConstraintFormBinding>(LayoutIds.ngdpFolderInfobox) {

    /**
     * Texts come from the status, and the button shows only when showPrimaryBtn is true.
     */
    override fun bind(binding: ConstraintFormBinding) {
        binding.titleView.text = type.getBodyText()
        binding.actionButton.text = type.getPrimaryBtnText()
        // A hidden button uses GONE and takes no layout space. Its text and listener are still
        // set.
        binding.actionButton.isGone = !type.showPrimaryBtn()

        binding.actionButton.setOnClickListener(this::onButtonClick)
    }

    /**
     * The clicked view is ignored, and the bound status is passed to the callback.
     */
    private fun onButtonClick(view: View) {
        onButtonClicked(type)
    }

    override fun toString(): String = "NgdpFolderInfobox(type=$type, onButtonClicked=$onButtonClicked)"
}
