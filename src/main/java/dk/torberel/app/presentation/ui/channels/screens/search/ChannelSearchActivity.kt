/*
 * Lets the user search channels: typed text is trimmed, deduplicated and debounced before it
 * reaches the presenter, which answers through the ChannelSearchView methods to fill the list,
 * toggle the progress bar and open a chosen channel. The presenter gets this activity as its view
 * before the initial load, and a tap on a row goes back to it as a channel selection.
 */
package dk.torberel.app.presentation.ui.channels.screens.search

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ResDrawable
import app.presentation.common.intentBuilder
import app.ui.binding.SearchBinding
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ChannelSearchActivity : ChannelSearchBaseActivity(), ChannelSearchView
{
    @Inject
    lateinit var presenter: ChannelSearchPresenter

    private val adapter: ChannelSearchAdapter = ChannelSearchAdapter()
    private lateinit var binding: SearchBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupRecyclerView()
        setupTopbar()
        presenter.onViewCreated(this)

        // A missing extra means all channels are shown; the search field takes focus only in that
        // mode.
        val showOnlyInstalled = intent.extras?.getBoolean("showOnlyInstalled") ?: false
        presenter.loadChannels(showOnlyInstalled)
        if (!showOnlyInstalled)
            binding.searchView.requestFocus()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@ChannelSearchActivity,
                RecyclerView.VERTICAL,
                false
            )
            adapter = this@ChannelSearchActivity.adapter
        }

        adapter.onItemClick = {
            presenter.selectChannel(it)
        }
    }

    private fun setupTopbar()
    {
        binding.toolbar.apply {
            setNavigationIcon(ResDrawable.NAVIGATION_ICON)
            setNavigationOnClickListener {
                finish()
            }
        }

        // Set when the user submits the query, so the search runs without the typing delay
        var wasQuery = false

        // The listener lives only as long as the flow is collected; launching in lifecycleScope
        // cancels collection when the activity is destroyed, and awaitClose then removes the
        // listener.
        callbackFlow<String> {
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener
            {
                override fun onQueryTextChange(newText: String): Boolean
                {
                    wasQuery = false
                    trySend(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean
                {
                    wasQuery = true
                    trySend(query)
                    // Returning false lets the SearchView carry out its default submit handling.
                    return false
                }
            })
            awaitClose { binding.searchView.setOnQueryTextListener(null) }
        }
            .map { text -> text.trim() }
            .distinctUntilChanged()
            .debounce { if (wasQuery) 0L else 500L }
            .onEach { presenter.search(it) }
            .launchIn(lifecycleScope)
    }

    override fun showChannels(channels: List<Channel>)
    {
        adapter.setChannels(channels)
        showProgress(false)
        // The empty-result message shows only when the list is empty.
        binding.emptyChannelSearchTv.isGone = channels.isNotEmpty()
    }

    override fun showProgress(show: Boolean)
    {
        binding.channelSearchMsgPb.isVisible = show
    }

    override fun openChannel(channel: Channel)
    {
        intentBuilder()
            .setTargetActivity(ChannelContentActivity::class.java)
            .putParcelable(Channel::class.java.simpleName, channel)
            .start()
    }

    companion object
}
