/*
 * Turns a reply-form dropdown selection into controller callbacks: a real option sends its value
 * through onOptionChanged, and the placeholder sends an empty value through onSelectionCleared.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_torberel

import android.view.View
import android.widget.AdapterView
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.formreply.FormInputOption
import kotlin.jvm.internal.Ref

/**
 * previousIndex is a shared holder that this listener only reads.
 */
class OptionSelectedListener(private val previousIndex: Ref.IntRef, private val input: FormInput, private val controller: ReplyFormEpoxyController) : AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
    {
        // If the index has changed then the user actually changed the selection
        if (position != previousIndex.element)
        {
            // A null parent, adapter or item falls back to the placeholder text, so it is handled
            // as a clear.
            val selectionName = (parent?.adapter?.getItem(position) as String?) ?: Translation.reply.select
            if (selectionName != Translation.reply.select)
            {
                // Options are matched by display name. With duplicate names the first wins, and no
                // match sends no callback.
                val selectedOption: FormInputOption? = input.options?.firstOrNull { it.name == selectionName }
                if (selectedOption != null)
                {
                    // Throws if the input has no name.
                    controller.callback?.onOptionChanged?.invoke(input.name!!, selectedOption.value)
                }
            }
            else
            {
                // The placeholder entry was chosen, so clear the value in the model
                controller.callback?.onSelectionCleared?.invoke(input.name!!, "")
            }
        }
    }

    // Losing the selection sends no callback.
    override fun onNothingSelected(parent: AdapterView<*>?)
    {

    }
}
