/*
 * Shows a PIN form in one of two modes chosen by setCreateMode: entering an existing PIN in
 * inputTwo, or choosing a new PIN in inputOne and repeating it in inputThree. Every text change
 * runs validatePin, which disables firstButton and hands the current values to the presenter. The
 * presenter answers through the EkeyPinView callbacks, which enable the buttons, show the length
 * error or close the flow. The buttons call presenter.onInputChanged, and the forgot-PIN button
 * leads through two dialogs to presenter.resetPin.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.ScrollFormBinding
import dk.torberel.app.domain.models.Translation
import extensions.onTextChangedCallback
import extensions.onTextValueChanged
import app.presentation.common.showKeyboard
import app.di.LayoutIds
import app.di.ResDrawable
import app.viewbinding.viewBinding

class EkeyPinComponentFragment : EkeyPinBaseFragment(LayoutIds.FRAGMENT_EKEY_PIN), EkeyPinView {

    /**
     * Not set in this class, and it must be assigned before onViewCreated, which uses it; a
     * lateinit read before assignment throws.
     */
    lateinit var presenter: EkeyPinPresenter

    private val binding: ScrollFormBinding by viewBinding(ScrollFormBinding::bind)

    /**
     * Starts false, so until setCreateMode runs, onResume and validatePin treat the form as PIN
     * entry.
     */
    private var isCreateMode = false

    override fun onResume() {
        super.onResume()
        // The keyboard is raised only in entry mode, for inputTwo, the one field that mode reads.
        if (!isCreateMode) binding.inputTwo.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        setupListeners()
    }

    override fun setCreateMode(isCreate: Boolean) {
        this.isCreateMode = isCreate
        setupToolbar(isCreate)
        updateFormVisibility(isCreate)
    }

    override fun showPasswordLengthError() {
        // The clear comes before the error because inputTwo's onTextValueChanged listener sets
        // inputLayoutOne.error to null, and it would wipe an error set first.
        binding.inputTwo.text?.clear()
        binding.inputLayoutOne.setError(Translation.ekey.insertPasswordLenghtError)
    }

    override fun setButtonsEnabled(isEnabled: Boolean) {
        binding.firstButton.isEnabled = isEnabled
        binding.secondButton.isEnabled = isEnabled
    }

    override fun onPinValidated(pin: String) {
        // Validating and closing end the same way here, and the pin argument is not used.
        ekeyActivity?.closeEkeyFlow()
    }

    override fun onPinClosed() {
        ekeyActivity?.closeEkeyFlow()
    }

    private fun setupToolbar(isCreate: Boolean) {
        val toolbar = baseActivity?.toolbar

        toolbar?.menu?.clear()

        toolbar?.setNavigationIcon(ResDrawable.NAVIGATION_ICON)
        toolbar?.setNavigationOnClickListener {
            // Navigation finishes the whole host activity, not just this fragment.
            baseActivity?.finish()
        }

        val title = if (isCreate) {
            Translation.ekey.ekeyTitle
        } else {
            Translation.ekey.pinCode
        }
        toolbar?.title = title
    }

    private fun updateFormVisibility(isCreate: Boolean) {
        binding.apply {
            inputLayoutOne.hint = Translation.ekey.insertPasswordHint
            inputLayoutThree.placeholderText = Translation.storeboxlogin.placeholder
            inputLayoutTwo.placeholderText = Translation.storeboxlogin.placeholder

            titleText.text = if (isCreate) {
                Translation.ekey.insertNewPinCode
            } else {
                Translation.ekey.insertPinCode
            }

            // Create mode shows buttonRow and entry mode shows container, so exactly one of the
            // two is visible.
            buttonRow.isVisible = isCreate
            container.isVisible = isCreate.not()
        }
    }

    private fun showForgotPinDialog() {
        // The second dialog is built first but shown only from the first dialog's positive button,
        // so resetPin needs two confirmations; either cancel just dismisses.
        val nextDialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(Translation.ekey.forgotPinCodeMessageTwo)
            .setPositiveButton(Translation.ekey.forgotPinCodeConfirmButtonTwo) { _, _ ->
                presenter.resetPin()
            }
            .setNegativeButton(Translation.defaultSection.cancel) { _, _ -> }
            .create()

        MaterialAlertDialogBuilder(requireContext())
            .setMessage(Translation.ekey.forgotPinCodeMessageOne)
            .setPositiveButton(Translation.ekey.forgotPinCodeConfirmButtonOne) { _, _ ->
                nextDialog.show()
            }
            .setNegativeButton(Translation.defaultSection.cancel) { _, _ -> }
            .show()
    }

    /**
     * inputTwo and inputThree get two change listeners each, so one edit can call validatePin
     * twice; only the buttons submit the PIN. Only inputThree's watcher is returned.
     */
    private fun setupListeners(): TextWatcher? {
        binding.apply {
            // Listen to input changes and enable/disable confirm button
            inputTwo.onTextChangedCallback { validatePin() }
            inputThree.onTextChangedCallback { validatePin() }

            // Setup button listeners
            thirdButton.setOnClickListener { showForgotPinDialog() }
            secondButton.setOnClickListener { presenter.onInputChanged() }
            firstButton.setOnClickListener { presenter.onInputChanged() }

            inputTwo.onTextValueChanged { text ->
                inputLayoutOne.error = null
                validatePin()
            }
        }.inputOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validatePin()
            }
        })
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validatePin()
            }
        }
        binding.inputThree.addTextChangedListener(watcher)
        return watcher
    }

    private fun validatePin() {
        // The button is disabled on every edit and comes back only when the presenter calls
        // setButtonsEnabled, so an earlier valid state does not carry over.
        binding.firstButton.isEnabled = false

        if (!isCreateMode) {
            // Entry mode sends only inputTwo, a null text becomes an empty string, and retypePin
            // keeps its default.
            presenter.validatePin(isCreateMode, binding.inputTwo.text?.toString() ?: "")
        } else {
            val newPin = binding.inputOne.text?.toString() ?: ""
            val retypePin = binding.inputThree.text?.toString() ?: ""
            // Create mode sends inputOne and inputThree; inputTwo is not read.
            presenter.validatePin(isCreateMode, newPin, retypePin)
        }
    }

    companion object {
        fun newInstance(isCreate: Boolean): EkeyPinComponentFragment {
            val f = EkeyPinComponentFragment()
            val args = Bundle()
            // This file writes is_create but never reads it back; the mode is set through
            // setCreateMode.
            args.putBoolean("is_create", isCreate)
            f.arguments = args
            return f
        }
    }
}
