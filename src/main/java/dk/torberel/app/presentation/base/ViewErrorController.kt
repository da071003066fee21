package dk.torberel.app.presentation.base

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import timber.log.Timber
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * This class is responsible for displaying errors to user based on [ViewError] passed to it via [showError].
 *
 * @param context Typically this should be activity, to be used to build dialogs
 * @param closeFunction Provide this, if dialog can have close button, if nothing is passed, then shouldCloseView in [ViewError] has no effect.
 */
class ViewErrorController(private val context: Context, private val closeFunction: (() -> Unit)?) {
    companion object {
        /**
         * Shared by every instance, so at most one error dialog shows app-wide.
         */
        private var dialogShown = false
    }

    fun showError(error: ViewError) {
        if (!error.shouldDisplay) {
            Timber.e("Error not displayed to user: $error")
            // closeFunction runs only when shouldCloseView is set; a null closeFunction is logged
            // instead.
            if (closeFunction?.also { if (error.shouldCloseView) it() } == null) {
                Timber.e("View closure was requested but view haven't specified a CloseFunction in ViewErrorController constructor, ignoring.")
            }
        } else {
            // Null title or message falls back to the generic translated texts.
            val builder = MaterialAlertDialogBuilder(context)
                .setTitle(error.title ?: Translation.error.genericTitle)
                .setMessage(error.message ?: Translation.error.genericMessage)
                .setPositiveButton(if (error.shouldCloseView) Translation.defaultSection.close else Translation.defaultSection.ok) { _, _ ->
                    dialogShown = false
                    if (closeFunction?.also { if (error.shouldCloseView) it() } == null) {
                        Timber.e("View closure was requested but view haven't specified a CloseFunction in ViewErrorController constructor, ignoring.")
                    }
                }.setOnDismissListener {
                    // Cleared here too, so the flag cannot stay stuck after this path.
                    dialogShown = false
                }
            // While a dialog is up, later errors are dropped, not queued.
            if (!dialogShown) {
                dialogShown = true
                val dialog = builder.show()
                // A screen that closes with its dialog up dismisses it, so the flag is cleared then too.
                generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? LifecycleOwner }
                    ?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss() })
            }
        }
    }
}
