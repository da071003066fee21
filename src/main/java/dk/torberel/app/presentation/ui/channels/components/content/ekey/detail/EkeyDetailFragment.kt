/*
 * Builds a three-field form from the item being edited or from the chosen category, and on save
 * hands the item rebuilt from those fields to EkeyDetailComponentViewModel. onViewCreated passes
 * the item to the view model's init, sets the toolbar, fills the fields and hides those the item's
 * kind does not use, then collects the view model's state for as long as the view lives. formKey
 * reads the same three fields back in the same order. The value order for each kind in
 * onViewCreated must therefore match the constructor arguments in formKey. The state's error,
 * authError and success flags drive the error dialogs and the closing of the flow.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.di.ResDrawable
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.channel.ekey.Ekey
import dk.torberel.app.domain.models.channel.ekey.Login
import dk.torberel.app.domain.models.channel.ekey.Note
import dk.torberel.app.domain.models.channel.ekey.Pin
import dk.torberel.app.domain.models.local.ViewError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The form of one vault item: a new one of the "category" argument, or the item under "ekey" to
 * edit. Saved, the flow closes and the vault is shown anew.
 */
class EkeyDetailFragment : EkeyDetailBaseFragment(R.layout.fragment_ekey_detail) {

    /**
     * viewModels() scopes the view model to this fragment, so it and its state outlive a
     * configuration change.
     */
    private val viewModel: EkeyDetailComponentViewModel by viewModels()

    /**
     * Read anew from the arguments on each access; requireArguments throws if the fragment has no
     * arguments.
     */
    private val edited: BaseEkey?
        get() = BundleCompat.getParcelable(requireArguments(), "ekey", BaseEkey::class.java)

    /**
     * Only consulted when no item is being edited; newInstance never sets it.
     */
    private val category: EkeyDetailCategory?
        get() = BundleCompat.getSerializable(requireArguments(), "category", EkeyDetailCategory::class.java)

    /**
     * Holds the name, first and second fields in that order, as formKey's destructuring expects;
     * it is set in onViewCreated, so the save button cannot use it earlier.
     */
    private lateinit var fields: List<EditText>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = edited
        viewModel.init(item, null)
        baseActivity?.toolbar?.let { bar ->
            bar.menu.clear()
            bar.title = if (item != null) Translation.ekey.edit else Translation.ekey.addItemTopBarTitle
            bar.setNavigationIcon(ResDrawable.navigationBack)
            bar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        fields = listOf(R.id.ekeyDetailName, R.id.ekeyDetailFirst, R.id.ekeyDetailSecond).map { view.findViewById(it) }
        // The value count decides how many fields show: Login and Ekey give three, Pin and Note
        // give two. A new item gives three only for the LOGIN category.
        val values = when (item) {
            is Login -> listOf(item.name, item.username, item.password)
            is Pin -> listOf(item.name, item.code)
            is Note -> listOf(item.name, item.text)
            is Ekey -> listOf(item.name, item.subtitle, item.pin)
            null -> if (category == EkeyDetailCategory.LOGIN) listOf("", "", "") else listOf("", "")
        }
        // Example: a Pin gives two values, so the third field is hidden. Text is set only on first
        // creation, so text restored after recreation is not overwritten.
        fields.forEachIndexed { i, field ->
            field.isVisible = i < values.size
            if (savedInstanceState == null) field.setText(values.getOrNull(i))
        }
        view.findViewById<Button>(R.id.ekeyDetailSave).apply {
            text = Translation.defaultSection.save
            // formKey returns null while a visible field is blank, and that null is passed to
            // onValidKey as is.
            setOnClickListener { viewModel.onValidKey(formKey()) }
        }
        // flowWithLifecycle collects only while the view is at least started, and launchIn the
        // view's lifecycleScope stops collection when the view is destroyed.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
            view.findViewById<Button>(R.id.ekeyDetailSave).isEnabled = !state.isLoading
            state.error?.let {
                showError(it)
                // The error is cleared once it is shown; otherwise the next state emitted would
                // still carry it and show it again.
                viewModel.clearStatus()
            }
            if (state.authError) {
                showError(ViewError(Translation.error.eKeyDecryptionFailedTitle, Translation.error.eKeyDecryptionFailedMessage))
                // Resets the state after the decryption error, for the same reason the error is
                // cleared above.
                viewModel.resetState()
            }
            // ekeyActivity may be null, and then success leaves the form open.
            if (state.success) ekeyActivity?.closeEkeyFlow()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The item the form holds; null (nothing saved) while its name or a field is empty. */
    private fun formKey(): BaseEkey? {
        // fields always holds three entries, so the destructuring cannot fail. A hidden field
        // still yields its text, which is ignored below.
        val (name, first, second) = fields.map { it.text.toString() }
        // Only visible fields must be filled. Example: a new Pin named "Bank" with a blank code
        // returns null.
        if (fields.any { it.isVisible && it.text.isBlank() }) return null
        // The kind of an edited item is kept. An Ekey gets the third field first, then the name,
        // then the second field, in the order its constructor is called here.
        return when (edited) {
            is Login -> Login(name, first, second)
            is Pin -> Pin(name, first)
            is Note -> Note(name, first)
            is Ekey -> Ekey(second, name, first)
            // A new item takes its kind from the category; a null category falls back to Note,
            // matching the two fields shown when the category is not LOGIN.
            null -> when (category) {
                EkeyDetailCategory.LOGIN -> Login(name, first, second)
                EkeyDetailCategory.PIN -> Pin(name, first)
                EkeyDetailCategory.NOTE, null -> Note(name, first)
            }
        }
    }

    companion object {
        /** The form that edits [ekey]. */
        fun newInstance(ekey: BaseEkey): EkeyDetailFragment =
            EkeyDetailFragment().apply { arguments = Bundle().apply { putParcelable("ekey", ekey) } }
    }
}
