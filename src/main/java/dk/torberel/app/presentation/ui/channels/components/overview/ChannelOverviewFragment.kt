/*
 * Shows the channel list, backed by the Epoxy controller and driven by the presenter.
 * onViewCreated attaches the presenter, builds the list and asks for cached data. Pull-to-refresh
 * and a pending resume flag both ask for a full refresh. The presenter calls back into
 * showChannels, showProgress and showChannelContent. The options menu opens the search screen,
 * either unfiltered or limited to installed channels.
 */
package dk.torberel.app.presentation.ui.channels.components.overview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutIds
import app.di.MenuRes
import app.di.ResourceIds
import app.presentation.common.intentBuilder
import app.viewbinding.viewBinding
import dk.torberel.app.databinding.FragmentChannelListComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchActivity

class ChannelOverviewFragment : OverviewComponentFragment(), ChannelOverviewView
{
    lateinit var presenter: ChannelOverviewPresenter
    private val binding by viewBinding(FragmentChannelListComponentBinding::bind)

    private val epoxyController = ChannelEpoxyController()

    private fun setupList()
    {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.setController(epoxyController)
        // This line reads the lateinit presenter, so the presenter must be assigned before
        // onViewCreated runs.
        epoxyController.onClick = presenter::openChannel
    }

    override fun showChannels(channels: List<Channel>)
    {
        epoxyController.setData(channels)
    }

    // The progress frame and the refresh layout are never visible together. Hiding progress also
    // ends any pull-to-refresh spinner, such as the one started in onResume.
    override fun showProgress(show: Boolean)
    {
        binding.progressFl.visibility = if (show) View.VISIBLE else View.GONE
        binding.refreshSrl.visibility = if (show) View.GONE else View.VISIBLE

        if (!show)
        {
            binding.refreshSrl.isRefreshing = false
        }
    }

    override fun showChannelContent(channel: Channel)
    {
        // Every step is a null-checked call, so a fragment with no activity starts nothing. The
        // channel travels under its class's simple name as the key.
        activity?.intentBuilder()?.setTargetActivity(ChannelContentActivity::class.java)?.putParcelable(Channel::class.java.simpleName, channel)?.start()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.channelOverviewMenu, menu)


        // Both items must exist in the inflated menu, because the title assignment dereferences
        // the first one directly.
        val channelOverviewMenuInstalled = menu.findItem(ResourceIds.menuShowInstalled)
        val channelOverviewMenuSearch = menu.findItem(ResourceIds.menuSearch)
        channelOverviewMenuInstalled.title = Translation.channels.installedBtn

        androidx.core.view.MenuItemCompat.setContentDescription(channelOverviewMenuInstalled, Translation.accessibility.channelOverviewMenuInstalled)
        androidx.core.view.MenuItemCompat.setContentDescription(channelOverviewMenuSearch, Translation.accessibility.channelOverviewMenuSearch)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutIds.fragmentChannelList, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == ResourceIds.menuSearch)
        {
            // When the fragment is not attached, this returns false and leaves the item unhandled.
            val context = context ?: return false
            startActivity(Intent(context, ChannelSearchActivity::class.java))
            return true
        }

        if (item.itemId == ResourceIds.menuShowInstalled)
        {
            val context = requireContext()
            // This opens the same search screen as above, with the showOnlyInstalled extra set to
            // true.
            startActivity(Intent(context, ChannelSearchActivity::class.java).apply { putExtra("showOnlyInstalled", true) })
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume()
    {
        super.onResume()
        // The flag is shared by every instance and is read and cleared here. So one
        // setRefreshOnResume(true) causes one refresh, in whichever instance resumes first.
        if (refreshOnResume)
        {
            refreshOnResume = false
            binding.refreshSrl?.isRefreshing = true
            presenter.refresh(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)

        setupList()

        binding.refreshSrl.setOnRefreshListener {
            presenter.refresh(false)
        }

        presenter.refreshCached()

        setHasOptionsMenu(true)
    }

    companion object
    {
        // Shared flag: reload the channel list the next time the screen resumes
        private var refreshOnResume = false

        fun setRefreshOnResume(value: Boolean)
        {
            refreshOnResume = value
        }
    }

}
