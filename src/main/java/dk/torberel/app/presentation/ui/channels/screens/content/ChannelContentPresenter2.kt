/*
 * Opens a channel's content when a notification arrives or a channel is requested directly. On a
 * notification, onNotificationReceived stores the notification id and reference data, deletes the
 * notification for some channel ids, and starts the channel lookup. The presenter registers itself
 * as the lookup's listener when it is built, so results come back through onChannelReady or
 * onError. onChannelReady sends installed channels to a view screen chosen by their kind and sends
 * others to the install fragment, then clears the stored values. From onViewCreated until
 * releaseResources the presenter is on the event bus, and a settings event finishes the view.
 */
package dk.torberel.app.presentation.ui.channels.screens.content

import app.presentation.common.ChannelKind
import app.presentation.common.getChannelType
import dk.torberel.app.domain.interactors.channel.DeleteNotificationInteractor
import dk.torberel.app.domain.interactors.channel.GetChannelInteractor
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsEvent
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChannelContentPresenter2(private val channelInteractor: GetChannelInteractor,
                               private val deleteNotificationInteractor: DeleteNotificationInteractor) : BasePresenterImpl<ChannelContentView>(), ChannelContentPresenter, GetChannelInteractor.ListenerModel {

    /**
     * Kept between onNotificationReceived and onChannelReady, because the lookup callback carries
     * only the channel; both fields are reset to null after each delivery.
     */
    private var pendingNotificationId: String? = null
    private var pendingReferenceData: String? = null

    init {
        channelInteractor.addListener(this)
   }

    private fun deleteNotificationIfNeeded(channelId: Int, notificationId: String?) {
        // Only channel ids 1, 2 and 3 delete their notification; channelId 4, for example, keeps
        // it.
        when (channelId) {
            1, 2, 3 -> {
                deleteNotification(notificationId)
            }
        }
    }

    private fun deleteNotification(notificationId: String?) = launchInScope {

        // A null id ends the coroutine without calling the delete interactor.
        if (notificationId == null)
            return@launchInScope

        deleteNotificationInteractor.setInput(DeleteNotificationInteractor.Input(notificationId))
        deleteNotificationInteractor.execute()
    }

    private fun openChannelForType(channel: Channel, notificationId: String?, referenceData: String?) {
        // Web-page channels turn the progress indicator on, while Storebox and Ekey turn it off;
        // any other kind shows the error dialog.
        when (channel.getChannelType()) {
            ChannelKind.Storebox -> {
                runWithView {
                    setProgressVisible(false)
                    openStoreboxContent(channel, referenceData)
                }
            }
            ChannelKind.Channel -> {
                runWithView {
                    setProgressVisible(true)
                    openWebPage(channel, notificationId, referenceData)
                }
            }
            ChannelKind.Ekey -> {
                runWithView {
                    setProgressVisible(false)
                    openEkey(channel)
                }
            }
            else -> {
                showError()
            }
        }
    }

    private fun showError() = runWithView {
        showErrorDialog()
    }

    private fun installChannel(channel: Channel, notificationId: String?, referenceData: String?) {
        runWithView {
            openChannelFragment(channel, notificationId, referenceData)
        }

    }

    override fun onNotificationReceived(channelId: Int, notificationId: String?, referenceData: String?) {
        pendingNotificationId = notificationId
        pendingReferenceData = referenceData
        // Deletion runs in its own coroutine, so its result has no effect on the channel lookup
        // launched below.
        deleteNotificationIfNeeded(channelId, notificationId)
        launchInScope {
            channelInteractor.setInput(GetChannelInteractor.Input(channelId))
            channelInteractor.execute()
        }
    }

    override fun showChannel(channel: Channel) {
        // A direct request passes no notification data and leaves the pending fields untouched.
        openChannelForType(channel, null, null)
    }

    override fun onChannelReady(channel: Channel) {
        if (channel.installed)
            openChannelForType(channel, pendingNotificationId, pendingReferenceData)
        else
            installChannel(channel, pendingNotificationId, pendingReferenceData)
        // Clearing here stops a later showChannel-free lookup from reusing notification data meant
        // for this one.
        pendingNotificationId = null
        pendingReferenceData = null
    }

    override fun releaseResources() {
        // Pairs with the registration in onViewCreated, so settings events stop reaching a
        // released presenter.
        EventBus.getDefault().unregister(this)
        super.releaseResources()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so finish() runs there whichever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChannelSettingsEvent) {
        runWithView {
            finish()
        }
    }

    /**
     * Every lookup failure leads to the same generic error dialog, whatever the ViewError holds.
     */
    override fun onError(error: ViewError) {
        showError()
    }

    override fun onViewCreated(view: ChannelContentView) {
        super.onViewCreated(view)
        // Registration comes after the base call sets up the view, which runWithView in onEvent
        // relies on.
        EventBus.getDefault().register(this)
    }

}
