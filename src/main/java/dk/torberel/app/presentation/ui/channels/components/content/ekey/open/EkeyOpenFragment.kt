/*
 * Reads the item from the first of four argument keys that holds one, shows its name and up to two
 * of its fields, and hands removal to the injected EkeyOpenItemComponent. The component answers
 * through onRemoveSuccess or onRemoveFailure, which is why it is attached to this view before
 * anything else. The edit button opens EkeyDetailFragment for the same item.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.open

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import app.di.ResDrawable
import app.di.ResourceIds
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.channel.ekey.Ekey
import dk.torberel.app.domain.models.channel.ekey.Login
import dk.torberel.app.domain.models.channel.ekey.Note
import dk.torberel.app.domain.models.channel.ekey.Pin
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailFragment

/**
 * One vault item opened from the list (it comes under the key of its kind: "login", "pin", "note"
 * or "ekey"): its fields, edit and remove. The vault's own entry is edited, not removed.
 */
class EkeyOpenFragment : EkeyOpenBaseFragment(R.layout.fragment_ekey_open), EkeyOpenItemView {

    /**
     * Must be set before onViewCreated; as a lateinit it throws if it is not.
     */
    lateinit var presenter: EkeyOpenItemComponent

    /**
     * Re-read on each access. firstNotNullOf throws NoSuchElementException when none of the four
     * keys holds an item.
     */
    private val ekey: BaseEkey
        get() = listOf("login", "pin", "note", "ekey").firstNotNullOf { BundleCompat.getParcelable(requireArguments(), it, BaseEkey::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        val item = ekey
        baseActivity?.toolbar?.let { bar ->
            bar.menu.clear()
            bar.title = item.name
            bar.setNavigationIcon(ResDrawable.navigationBack)
            bar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        view.findViewById<TextView>(R.id.ekeyOpenName).text = item.name
        // Pin and Note have a single field, so their second value is null and its view is hidden
        // below.
        val (first, second) = when (item) {
            is Login -> item.username to item.password
            is Pin -> item.code to null
            is Note -> item.text to null
            is Ekey -> item.subtitle to item.pin
        }
        view.findViewById<TextView>(R.id.ekeyOpenFirst).text = first
        view.findViewById<TextView>(R.id.ekeyOpenSecond).apply {
            text = second
            isVisible = second != null
        }
        view.findViewById<Button>(R.id.ekeyOpenEdit).apply {
            text = Translation.ekey.edit
            // newInstance puts the item under "ekey", so the form opens in edit mode for it.
            setOnClickListener { baseActivity?.addFragment(ResourceIds.fragmentContainer, EkeyDetailFragment.newInstance(item), true) }
        }
        view.findViewById<Button>(R.id.ekeyOpenRemove).apply {
            text = Translation.defaultSection.delete
            // An Ekey gets no remove button.
            isVisible = item !is Ekey
            setOnClickListener { presenter.removeKey(item) }
        }
    }

    override fun onRemoveSuccess() {
        // A removal closes the whole eKey flow rather than only this screen.
        ekeyActivity?.closeEkeyFlow()
    }

    override fun onRemoveFailure() {
        // Every failed removal is shown as the decryption-failed error.
        showError(ViewError(Translation.error.eKeyDecryptionFailedTitle, Translation.error.eKeyDecryptionFailedMessage))
    }
}
