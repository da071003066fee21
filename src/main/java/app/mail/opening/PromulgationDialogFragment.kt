/*
 * Shows a full-screen, non-cancelable dialog with a promulgation's HTML text and one button.
 * newInstance keeps the promulgation type and continue flag in the arguments and the click
 * callback in a field. onAttach injects the presenter through the host activity's component before
 * onViewCreated uses it. Pressing the button runs the callback, passes the continue flag to the
 * presenter when it is set, and dismisses.
 */
package app.mail.opening

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import dagger.hilt.internal.GeneratedComponentManager
import app.di.LayoutIds
import app.di.StyleIds
import app.presentation.common.parseHtml
import app.viewbinding.viewBinding
import app.ui.binding.ButtonBarBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.domain.models.ngdp.htmlPromulgationText
import dk.torberel.app.presentation.base.BaseActivity
import dk.torberel.app.presentation.base.MessageView

class PromulgationDialogFragment : BaseDialogFragment(), MessageView {

    private val binding by viewBinding(ButtonBarBinding::bind)
    /**
     * Must be assigned in onAttach, because onViewCreated reads it and a lateinit read before
     * assignment throws.
     */
    lateinit var presenter: PromulgationPresenter

    /**
     * Stays null unless newInstance was given a callback.
     */
    private var onOkClick: (() -> Unit)? = null

    // the host activity's component assigns the presenter
    override fun onAttach(context: Context) {
        // The host activity must be a GeneratedComponentManager whose component implements
        // Injector, or these casts throw ClassCastException.
        super.onAttach(context)
        ((requireActivity() as GeneratedComponentManager<*>).generatedComponent() as Injector).injectPromulgationDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, StyleIds.DIALOG_THEME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.PROMULGATION_DIALOG, container, false)
    }

    override fun onPause() {
        (requireActivity() as? BaseActivity)?.setBackPressBlocker(null)
        // The blocker is cleared while paused and reinstalled in onResume, so it applies only to
        // the visible dialog.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? BaseActivity)?.setBackPressBlocker(::canDismiss)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is built, so it is sized here to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a full-screen window, system bar insets become top and bottom padding so content
        // stays clear of the bars.
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = navigationBars.top, bottom = navigationBars.bottom)
            insets
        }
        presenter.onViewCreated(this)
        binding.button.setOnClickListener {
            onOkClick?.let { it() }
            // decide runs only when the flag is true, so it always receives true. With
            // continueAction false, the button just runs the callback and dismisses.
            if (arguments?.getBoolean("continueAction", false) == true) {
                presenter.decide(arguments?.getBoolean("continueAction", false) == true)
            }
            dismiss()
        }
        binding.button.visibility = View.VISIBLE

        initViews()
        // A missing or mistyped argument gives null, and then only the title is set.
        bindData(arguments?.getSerializable("promulgationType") as? PromulgationType)
    }

    override fun showToast(msg: String, showLongTime: Boolean) { }

    private fun initViews() {
    }

    private fun bindData(data: PromulgationType?) {
        binding.toolbar.toolbar.title = Translation.message.multiPromulgationTitle
        data?.let {
            setPromulgationText(it.htmlPromulgationText)
        }
    }

    private fun setPromulgationText(promulgationText: String) {
        binding.text.text = promulgationText.parseHtml()
    }

    private fun canDismiss(): Boolean {
        return true
    }

    /** The activity component sets the dialog's presenter. */
    interface Injector {
        fun injectPromulgationDialog(fragment: PromulgationDialogFragment)
    }

    companion object Factory {
        fun newInstance(
            data: PromulgationType,
            continueAction: Boolean,
            onOkClick: (() -> Unit)? = null
        ): PromulgationDialogFragment {
            // Arguments are saved across fragment recreation. The callback field is not part of
            // the bundle.
            val bundle = Bundle()
            bundle.putSerializable("promulgationType", data)
            bundle.putBoolean("continueAction", continueAction)
            val fragment = PromulgationDialogFragment()
            fragment.arguments = bundle
            fragment.onOkClick = onOkClick
            // The dialog cannot be dismissed by back press or outside taps, only by the button.
            fragment.isCancelable = false
            return fragment
        }
    }
}
