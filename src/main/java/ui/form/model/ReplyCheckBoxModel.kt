/*
 * Binds a check box row with its label, checked state and an end indicator for single or multiple
 * choice. A tap is reported through onClick, which may be null.
 */
package ui.form.model

import android.view.View
import app.di.LayoutIds
import app.di.ResDrawable
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.CheckBoxBinding

data class ReplyCheckBoxModel(
    val label: String,
    val checked: Boolean,
    val singleChoice: Boolean,
    @Transient
    val onClick: (() -> Unit)?
) : ViewBindingEpoxyModel<CheckBoxBinding>(LayoutIds.REPLY_CHECK_BOX) {
    override fun CheckBoxBinding.bind() {
        checkBox.text = label
        // Zeros leave the left, top and bottom sides without a drawable.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (singleChoice) ResDrawable.SINGLE_CHOICE_INDICATOR else ResDrawable.MULTI_CHOICE_INDICATOR,
            0
        )
        checkBox.isChecked = checked
        checkBox.setOnClickListener(::onCheckBoxClicked)
    }

    private fun onCheckBoxClicked(view: View) {
        onClick?.invoke()
    }
}
