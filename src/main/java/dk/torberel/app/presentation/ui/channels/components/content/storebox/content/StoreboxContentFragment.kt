/*
 * Builds a toolbar above a list in code, asks the presenter for receipts on each resume, and keeps
 * the last list received so that a row position maps to a receipt id. A row click, or a
 * "referenceData" argument, opens StoreboxDetailFragment on top with the receipt id under
 * "StoreboxReceipt". The toolbar's item opens the channel settings for the Channel argument.
 * presenter must be set before onViewCreated.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import android.view.MenuItem
import app.di.ResDrawable
import app.di.ResourceIds
import app.presentation.common.putParcelableArgument
import app.presentation.common.putStringArgument
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.storebox.StoreboxReceiptItem
import dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailFragment
import dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponent

/**
 * The receipts of the Storebox channel; a receipt opens its detail. A "referenceData" argument
 * (a receipt id from a notification) opens that receipt at once.
 */
class StoreboxContentFragment : StoreboxContentBaseFragment(), StoreboxContentView {
    lateinit var manager: Formatter
    lateinit var presenter: StoreboxContentPresenter

    private lateinit var list: ListView
    /**
     * Replaced whole in showReceipts together with the adapter, so row positions and list indexes
     * always agree.
     */
    private var receipts: List<StoreboxReceiptItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = ListView(inflater.context)
        // The position indexes receipts, which is valid because the adapter is built from the same
        // list.
        list.setOnItemClickListener { _, _, position, _ -> openReceipt(receipts[position].id) }
        // The settings item as the eKey vault's toolbar has it: the channel's settings (its cards).
        val bar = Toolbar(inflater.context)
        // The title is never shown, because the item always appears as its icon.
        bar.menu.add("_settings").apply {
            setIcon(ResDrawable.settingsIcon)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener { openSettings() }
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(list)
        }
    }

    private fun openSettings(): Boolean {
        // The key is the class's simple name, "Channel", as newInstance writes it. Without a
        // Channel argument the click opens nothing.
        arguments?.let { BundleCompat.getParcelable(it, Channel::class.java.simpleName, Channel::class.java) }?.let { channel ->
            baseActivity?.openComponent(ChannelSettingsComponent::class.java, Bundle().apply { putParcelable(Channel::class.java.simpleName, channel) })
        }
        // Returning true marks the click as handled, even when nothing opened.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the first load in onResume.
        presenter.onViewCreated(this)
        // Opened once: the list's view is made anew when the receipt's detail is popped.
        arguments?.getString("referenceData")?.let { if (savedInstanceState == null) openReceipt(it); arguments?.remove("referenceData") }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each return, so a receipt deleted in its detail is gone from the list.
        presenter.loadReceipts()
    }

    override fun showReceipts(receipts: List<StoreboxReceiptItem>) {
        this.receipts = receipts
        // Each row reads "merchant  amount", and a missing part becomes empty. Example: merchant
        // null and amount "12,50" give "  12,50".
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, receipts.map { "${it.merchant.orEmpty()}  ${it.amount.orEmpty()}" })
    }

    private fun openReceipt(id: String) =
        baseActivity?.addFragmentOnTop(ResourceIds.fragmentContainer, StoreboxDetailFragment().putStringArgument("StoreboxReceipt", id))

    companion object {
        fun newInstance(channel: Channel, referenceData: String?): StoreboxContentFragment {
            val fragment = StoreboxContentFragment().putParcelableArgument(Channel::class.simpleName!!, channel)
            // The argument is written only when referenceData is non-null, so onViewCreated's
            // check finds nothing otherwise.
            if (referenceData != null) fragment.putStringArgument("referenceData", referenceData)
            return fragment
        }
    }
}
