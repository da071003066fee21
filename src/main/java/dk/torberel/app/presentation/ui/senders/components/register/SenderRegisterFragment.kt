/*
 * Shows one sender group's name and description and lets the user register or unregister it,
 * optionally filling in one text field per alias. onViewCreated reads the parcelled Arguments,
 * builds the alias fields and wires a watcher that keeps the register button disabled while any
 * field is blank. Tapping the button disables it, writes the trimmed field text back into the
 * matching Alias objects and asks for confirmation before handing the sender to the
 * RegisterPresenter. The presenter reports back through onRegisterSuccess or onRegisterFailure,
 * which re-enable the button and leave the screen.
 */
package dk.torberel.app.presentation.ui.senders.components.register

import logging.Logger
import app.presentation.common.ArgumentsParcelable
import app.viewbinding.viewBinding
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentRegisterComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.sender.Alias
import dk.torberel.app.domain.models.sender.SenderGroup
import dk.torberel.app.presentation.ui.WebViewActivity
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class SenderRegisterFragment : BaseRegisterFragment(), RegisterView {
    /**
     * Injected presenter; it must be set before onViewCreated runs, because attachView is called
     * there and both dialogs call register or unregister on it.
     */
    @Inject
    lateinit var presenter: RegisterPresenter

    private val binding by viewBinding(FragmentRegisterComponentBinding::bind)

    /**
     * Reads the Arguments stored under the "arguments" key the first time it is used; it is null
     * when the fragment has no arguments, and then the whole sender section below is skipped.
     */
    private val args by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "arguments", Arguments::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_register_component, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here lets the presenter call openUrl, onRegisterSuccess and onRegisterFailure
        // on this view.
        presenter.attachView(this)

        val sender = args?.senderGroup
        val senderId = args?.senderId

        if (sender != null) {
            binding.registerNameTv.text = sender.name
            binding.registerDescriptionTv.text = sender.description?.text
            // registered has three states: false shows the register label, true shows the
            // registered label, and null leaves whatever label the layout already has.
            if (sender.registered == false) {
                binding.registerBtn.text = Translation.senderdetails.register
            } else {
                if (sender.registered == true) {
                    binding.registerBtn.text = Translation.senderdetails.registeredTypeYes
                }
            }
            // Enabled by default; it is then turned off if there are alias fields to fill or if
            // the sender is public.
            binding.registerBtn.isEnabled = true
            binding.registerAliasContainerLL.removeAllViews()
            /**
             * Alias input fields of the sender.
             * The register button is only enabled while none of them is blank.
             */
            val aliasTextFields: ArrayList<TextInputEditText> = arrayListOf<TextInputEditText>()

            val fragment = this@SenderRegisterFragment
            // One watcher is shared by every alias field, so a change in any field rechecks all of
            // them.
            val watch: TextWatcher = object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    var isAllEmpty = true
                    // isAllEmpty stays true only when every field has non-blank trimmed text. For
                    // example, with fields "a" and "  ", the second is blank after trimming, so it
                    // becomes false and the button is disabled. With no fields it stays true.
                    if (aliasTextFields.isNotEmpty()) {
                        isAllEmpty = true
                        for (e in aliasTextFields) {
                            if (e.text.toString().trim().isBlank()) {
                                isAllEmpty = false
                                break
                            }
                        }
                    }
                    binding.registerBtn.isEnabled = isAllEmpty
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }

            // The new fields start without text, so the button stays off until the watcher sees
            // every one of them filled.
            if (!sender.alias.isNullOrEmpty()) {
                /**
                 * Disabled register button if the sender has alias
                 */
                binding.registerBtn.isEnabled = false

                sender.alias?.let {
                    for (alias in it) {
                        val aliasView = fragment.layoutInflater.inflate(
                            R.layout.item_register_alias, binding.registerAliasContainerLL,
                            false
                        )
                        val inputLayout: TextInputLayout =
                            aliasView.findViewById<TextInputLayout>(R.id.registerAliasTil)
                        val input: TextInputEditText =
                            aliasView.findViewById<TextInputEditText>(R.id.registerAliasEt)

                        aliasTextFields.add(input)
                        // The Alias object is kept as the field's tag so that the click handler
                        // can find which alias a field belongs to.
                        input.tag = alias
                        input.addTextChangedListener(watch)
                        inputLayout.hint = alias.name

                        binding.registerAliasContainerLL.addView(aliasView)
                    }
                }
            }

            // Public senders cannot be registered from here
            binding.registerBtn.isEnabled = binding.registerBtn.isEnabled && !(args?.isPublic ?: true)
            binding.registerBtn.setOnClickListener {
                Logger.info("Register")
                // Disabled on tap. Cancelling the confirmation, onRegisterSuccess or onRegisterFailure
                // turn it back on.
                binding.registerBtn.isEnabled = false

                /**
                 * Set updated values from EditText field into Alias
                 */
                if (aliasTextFields.isNotEmpty()) {
                    // Each field's trimmed text is written into the first alias that equals (==)
                    // that field's tag, which changes the sender object that is passed to the
                    // presenter.
                    for (e in aliasTextFields) {
                        sender.alias?.find { alias: Alias ->
                            alias == e.tag
                        }?.value = e.text.toString().trim()
                    }
                }

                sender.alias?.forEach {
                    Logger.debug("alias: ${it.name}, <${it.key}, ${it.value}>")
                }

                // Both true and null take the unregister path, so a sender whose registered value
                // is unknown is offered unregistration.
                if (sender.registered != false) {
                    /**
                     * Unregister alert
                     */
                    context?.let {
                        MaterialAlertDialogBuilder(it)
                            .setTitle(Translation.senders.unregisterAlertTitle)
                            .setMessage(Translation.senders.unregisterAlertDescription)
                            .setNegativeButton(Translation.defaultSection.cancel) { dialog: DialogInterface, _: Int ->
                                dialog.cancel()
                            }
                            .setPositiveButton(Translation.defaultSection.ok) { dialog: DialogInterface, _: Int ->
                                val registerPresenter: RegisterPresenter = fragment.presenter
                                // If senderId is null, the presenter is not called and the dialog
                                // stays open.
                                if (senderId != null) {
                                    registerPresenter.unregister(senderId, sender)
                                    // dismiss does not fire the cancel listener, so the button
                                    // stays disabled until the presenter calls onRegisterSuccess
                                    // or onRegisterFailure.
                                    dialog.dismiss()
                                }
                            }
                            .setOnCancelListener { binding.registerBtn.isEnabled = true }
                            .show()
                    } ?: run { binding.registerBtn.isEnabled = true }
                } else {
                    /**
                     * Register alert
                     */
                    context?.let {
                        MaterialAlertDialogBuilder(it)
                            .setTitle(Translation.senders.registerAlertTitle)
                            .setMessage(Translation.senders.registerAlertDescription)
                            .setNegativeButton(Translation.defaultSection.cancel) { dialog: DialogInterface, _: Int ->
                                dialog.cancel()
                            }
                            .setPositiveButton(Translation.defaultSection.ok) { dialog: DialogInterface, _: Int ->
                                val registerPresenter: RegisterPresenter = fragment.presenter
                                if (senderId != null) {
                                    registerPresenter.register(senderId, sender)
                                    dialog.dismiss()
                                }
                            }
                            .setOnCancelListener { binding.registerBtn.isEnabled = true }
                            .show()
                    } ?: run { binding.registerBtn.isEnabled = true }
                }
            }
        }
        // The back button runs the activity's normal back handling. This works even when no sender
        // was passed in.
        binding.registerBackBtn.setOnClickListener {
            getActivity()?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Opens the given URL in WebViewActivity. It uses requireContext, so it must only be called
     * while the fragment is attached.
     */
    override fun openUrl(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), url))
    }

    /**
     * On both success and failure the button is enabled again and the screen is closed.
     */
    override fun onRegisterSuccess() {
        Logger.info("Success!")
        binding.registerBtn.isEnabled = true
        getActivity()?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The failure message is shown to the user before the screen is closed.
     */
    override fun onRegisterFailure(message: String) {
        Logger.info("Fail!")
        // The toast is shown only if the fragment still has a context, but the button is
        // re-enabled and back is pressed either way.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
        binding.registerBtn.isEnabled = true
        getActivity()?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * These are the values the fragment needs. They are parcelled into its argument bundle and
     * read back lazily through args.
     */
    @Parcelize
    data class Arguments(
        val senderGroup: SenderGroup,
        val senderId: Long,
        val isPublic: Boolean
    ) : ArgumentsParcelable

    companion object {
        /**
         * Callers use this to build the argument bundle. It wraps the three values in Arguments
         * and converts them with toBundle.
         */
        fun newArguments(senderGroup: SenderGroup, senderId: Long, isPublic: Boolean): Bundle =
            Arguments(senderGroup, senderId, isPublic).toBundle()
    }
}
