/*
 * Loads every channel through the interactor, keeps an installed-only subset beside the full list,
 * and shows the view whichever list the mode selects, filtered by the last search text. The
 * presenter registers itself as the interactor's output when it is built, so each load started by
 * loadChannels or onResumeView comes back through onChannelsLoaded. That callback rebuilds the
 * installed subset and re-runs the stored search, so a reload never drops the user's filter.
 * Errors hide the progress indicator and go to the view.
 */
package dk.torberel.app.presentation.ui.channels.screens.search

import dk.torberel.app.domain.interactors.channel.GetChannelsInteractor
import dk.torberel.app.domain.managers.FeedbackConfig
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import util.prepareChannels

class ChannelSearchPresenter2(private val getChannelsInteractor: GetChannelsInteractor, private val channelFeedbackManager: FeedbackConfig) :
    BasePresenterImpl<ChannelSearchView>(),
    ChannelSearchPresenter,
    GetChannelsInteractor.Output
{
    init
    {
        // Registered before any run so that onChannelsLoaded and onError reach this presenter.
        getChannelsInteractor.setOutput(this)
    }
    private var installedOnly = false
    private var allChannels = listOf<Channel>()
    private var installedChannels = listOf<Channel>()
    // Starts empty, which search treats as blank, so the first load shows the unfiltered list.
    private var lastSearchText: String = ""

    ////////////////////////////////////////////////////////////////////////////////
    // ChannelSearchPresenter
    ////////////////////////////////////////////////////////////////////////////////
    override fun loadChannels(showInstaled: Boolean)
    {
        // The mode only shows once channels arrive, because onChannelsLoaded re-runs search, which
        // reads it through currentChannels.
        installedOnly = showInstaled
        getAllChannels()
    }

    override fun search(searchText: String)
    {
        lastSearchText = searchText
        // A blank text such as "  " shows the whole current list instead of filtering it.
        if (searchText.isBlank())
            showChannels(currentChannels())
        else
            showChannels(
                currentChannels().filter {
                matchesChannel(
                    searchText,
                    it
                )
            })
    }

    override fun selectChannel(channel: Channel)
    {
        runWithView {
            view -> view.openChannel(channel)
        }
    }

    private fun matchesChannel(searchText: String, channel: Channel): Boolean
    {
        // A case-insensitive substring match on name, description, payoff or customer name; for
        // example "news" matches a channel named "Daily News", and a null description or customer
        // never matches.
        if (channel.name.contains(searchText, true))
            return true
        else if (channel.description?.contains(searchText, true) == true)
            return true
        else if (channel.payoff.contains(searchText, true))
            return true
        else if (channel.customer?.name?.contains(searchText, true) == true)
            return true
        return false
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Logic
    ////////////////////////////////////////////////////////////////////////////////

    private fun filterInstalledChannels()
    {
        installedChannels = allChannels.filter { channel ->  channel.installed }
    }

    private fun getAllChannels()
    {
        launchInScope {
            // The request is the same whatever installedOnly is; the installed filter is applied
            // locally in filterInstalledChannels.
            getChannelsInteractor.setInput(GetChannelsInteractor.Input(false))
            getChannelsInteractor.run()
        }
    }

    private fun currentChannels(): List<Channel>
    {
        return if (installedOnly) installedChannels else allChannels
    }

    private fun showChannels(channels: List<Channel>)
    {
        runWithView {
            view ->
            view.showChannels(prepareChannels(channels))
            view.showProgress(false)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Output
    ////////////////////////////////////////////////////////////////////////////////
    override fun onChannelsLoaded(channels: List<Channel>)
    {
        allChannels = channels
        filterInstalledChannels()
        // Re-applies the stored text to the fresh lists, so the view keeps the user's current
        // filter.
        search(lastSearchText)
    }

    override fun onResumeView()
    {
        super.onResumeView()
        // Reloads on every resume, so the list reflects changes made while the screen was hidden.
        getAllChannels()
    }

    override fun onError(error: ViewError)
    {
        runWithView {
            view ->
            view.showProgress(false)
            view.showError(error)
        }
    }
}
