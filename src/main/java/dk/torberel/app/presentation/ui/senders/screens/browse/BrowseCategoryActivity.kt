/*
 * Shows the senders of one category. onCreate reads the category from the intent, titles the
 * toolbar with it, attaches the presenter and asks it for that category. showSenders then fills
 * the list. senderListModel builds the adapter that this screen shares with the search screen.
 */
package dk.torberel.app.presentation.ui.senders.screens.browse

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ResDrawable
import app.ui.binding.RecyclerScreenBinding
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity
import dk.torberel.app.presentation.ui.senders.screens.overview.ListenerModel

/** The senders of the category given under the "SenderCategory" extra; a sender opens its detail. */
class BrowseCategoryActivity : BrowseCategoryBase(), SearchSendersView {
    lateinit var presenter: SearchSendersPresenter

    private lateinit var binding: RecyclerScreenBinding
    private lateinit var adapter: ListenerModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra, the activity finishes and returns before any presenter call.
        val category = IntentCompat.getParcelableExtra(intent, SenderCategory::class.simpleName, SenderCategory::class.java) ?: return finish()
        binding.loadingFooter.toolbar.title = category.name
        binding.loadingFooter.toolbar.setNavigationIcon(ResDrawable.navigationIcon)
        binding.loadingFooter.toolbar.setNavigationOnClickListener { finish() }
        adapter = senderListModel(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The view is attached before loadCategory, so the answer has a view to reach.
        presenter.onViewCreated(this)
        presenter.loadCategory(category)
    }

    override fun showSenders(senders: List<Sender>) {
        // The progress bar stays visible until the first result arrives.
        binding.progressBar.visibility = View.GONE
        adapter.setSenders(senders)
    }
}

/** A sender list whose rows open the sender's detail screen. */
internal fun senderListModel(activity: android.app.Activity): ListenerModel {
    // Register and unregister clicks open the detail screen too, while segment and category clicks
    // do nothing. The detail screen reads the sender back as a Parcelable under the same "Sender"
    // key.
    val open: (Sender) -> Unit = { activity.startActivity(Intent(activity, SenderDetailActivity::class.java).putExtra(Sender::class.simpleName, it)) }
    return ListenerModel(ListenerModel.Listeners(open, open, open, {}, {}))
}
