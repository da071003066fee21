/*
 * Loads notification overview items for the notification center and passes them to its view. The
 * presenter registers itself as the interactor's output when it is constructed, so results come
 * back through the Output callbacks rather than as return values. refresh switches loading on and
 * starts the interactor through launchInScope. onNotificationsLoaded and onError each switch
 * loading off before delivering the list or the error.
 */
package dk.torberel.app.presentation.ui.profile.components.notification

import dk.torberel.app.domain.interactors.GetNotificationsInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NotificationCenterPresenter(private val getNotificationsInteractor : GetNotificationsInteractor) : BasePresenterImpl<NotificationCenterView>(),
        NotificationCenterContract,
        GetNotificationsInteractor.Output
{

    init {
        // Registered before refresh can run, so the Output callbacks below are the route that
        // results take back.
        getNotificationsInteractor.setOutput(this)
    }

    private fun isloading(loading: Boolean)
    {
        runWithView {
            it.setLoading(loading)
        }
    }

    private fun setData(data: List<NotificationOverviewItem>)
    {
        runWithView {
            it.setData(data)
        }
    }

    /* --- NotificationCenterContract ------------------------------------------------------------------------------------ */
    override fun refresh()
    {
        // Loading is switched on right away, before the work launched below can report back.
        isloading(true)
        launchInScope {
            getNotificationsInteractor.execute()
        }
    }

    /* --- GetNotificationsInteractor.Output ----------------------------------------------------------------------------- */
    override fun onNotificationsLoaded(data: List<NotificationOverviewItem>)
    {
        // Loading goes off before the data is set, so the view gets the list with loading already
        // off.
        isloading(false)
        setData(data)
    }


    /* --- GetNotificationsInteractor.Output ----------------------------------------------------------------------------- */
    override fun onError(error: ViewError)
    {
        // Loading is cleared on failure too, or the view would stay in its loading state.
        isloading(false)
        runWithView {
            it.showError(error)
        }
    }
}
