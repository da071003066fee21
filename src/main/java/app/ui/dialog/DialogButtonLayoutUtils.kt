/*
 * Reports whether a dialog's action area shows anything, meaning a visible button or a visible
 * checkbox prompt.
 */
package app.ui.dialog

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import views.CheckBoxPromptUtils

/** Static utilities related to [DialogActionButtonLayout] */
object DialogButtonLayoutUtils {

    fun hasVisibleActions(dialogActionButtonLayout: DialogActionButtonLayout?): Boolean {
        // A null layout makes let return null, and the == true comparison turns that null into
        // false.
        return dialogActionButtonLayout?.let {
            dialogActionButtonLayout.visibleButtons.isNotEmpty()
                || CheckBoxPromptUtils.isVisible(dialogActionButtonLayout.checkBoxPrompt)
        } == true
    }
}
