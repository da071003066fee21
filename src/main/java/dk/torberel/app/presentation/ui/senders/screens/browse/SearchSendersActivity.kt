/*
 * Searches senders as the user types. Every query change or submit goes to the presenter's search,
 * and results come back through showSenders. They land in a RecyclerView built in code inside the
 * search toolbar's content container. The list stays empty until the presenter first answers.
 */
package dk.torberel.app.presentation.ui.senders.screens.browse

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ResDrawable
import app.ui.binding.SearchToolbarBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.senders.screens.overview.ListenerModel

/** Searches the senders by name as the user types; a sender opens its detail. */
class SearchSendersActivity : SearchSendersBase(), SearchSendersView {
    lateinit var presenter: SearchSendersPresenter

    private lateinit var binding: SearchToolbarBinding
    private lateinit var adapter: ListenerModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(ResDrawable.navigationIcon)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.searchView.queryHint = Translation.accessibility.searchSendersButton
        adapter = senderListModel(this)
        // The list is created in code and fills contentContainer.
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        binding.contentContainer.addView(list, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting runs the same search as typing.
            override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is sent as an empty string, which SenderBrowsePresenter answers
                // with an empty list.
                presenter.search(newText.orEmpty())
                // Returning true marks the event as handled.
                return true
            }
        })
        presenter.onViewCreated(this)
    }

    override fun showSenders(senders: List<Sender>) = adapter.setSenders(senders)
}
