package dk.torberel.app.presentation.ui.channels.components.content.storebox.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.storebox.StoreboxReceipt
import dk.torberel.app.domain.models.local.ViewError

/** One Storebox receipt (id under "StoreboxReceipt"), with a button that deletes it. */
class StoreboxDetailFragment : StoreboxDetailBaseFragment(), StoreboxDetailView {
    /**
     * Must be set before onViewCreated; the button's listener and the load both use it.
     */
    lateinit var manager: Formatter
    lateinit var presenter: StoreboxDetailPresenter

    private lateinit var text: TextView
    private lateinit var delete: Button
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        text = TextView(context)
        delete = Button(context).apply {
            text = Translation.defaultSection.delete
            setOnClickListener { presenter.deleteMessage() }
        }
        progress = ProgressBar(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so this is 32 px on every side whatever the screen density.
            setPadding(32, 32, 32, 32)
            listOf(text, delete, progress).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        // Without the argument nothing loads, and the text stays empty.
        requireArguments().getString("StoreboxReceipt")?.let { presenter.downloadAttachment(it) }
    }

    override fun showMessage(receipt: StoreboxReceipt) {
        // Null parts are skipped. Example: merchant "Shop", amount null and a date give two lines.
        text.text = listOfNotNull(receipt.merchant, receipt.amount, receipt.date).joinToString("\n")
    }

    // Called once the receipt is deleted: the screen goes back to the list.
    override fun showFile(filename: String?) {
        baseActivity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun setLoading(isLoading: Boolean) {
        progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The delete button is disabled while a load runs, and is enabled again once the presenter
        // reports it has ended.
        delete.isEnabled = !isLoading
    }

    /**
     * false asks MessageView's showToast for the short duration.
     */
    override fun showSavedFile(filename: String) = showToast(filename, false)

    /**
     * Used by the presenter's delete error, which passes no error; this shows the generic title
     * and message.
     */
    override fun showError() = showError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage))
}
