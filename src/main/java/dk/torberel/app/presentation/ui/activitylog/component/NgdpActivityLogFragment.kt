/*
 * Hosts the activity log screen: on view creation it wires an Epoxy controller to the recycler
 * view, registers itself with the injected presenter and asks it to refresh, and the presenter
 * then pushes results back through showActivityLogs, which replaces the controller's list.
 */
package dk.torberel.app.presentation.ui.activitylog.component

import android.os.Bundle
import android.view.View
import databinding.FragmentActivityLogBinding
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.ActivityLog
import javax.inject.Inject
import app.di.LayoutIds
import app.viewbinding.viewBinding

class NgdpActivityLogFragment : ActivityLogBaseFragment(LayoutIds.fragment_activity_log), NgdpActivityLogView {

    companion object {
        fun newInstance() = NgdpActivityLogFragment()
    }

    private val binding: FragmentActivityLogBinding by viewBinding(FragmentActivityLogBinding::bind)
    private lateinit var controller: NgdpActivityLogEpoxyController

    @Inject
    lateinit var presenter: ActivityLogPresenter

    @Inject
    lateinit var torberelFormatter: Formatter

    private fun setActionBarTitle() {
        baseActivity?.supportActionBar?.setTitle(Translation.profile.ngdpActivityLogHeader)
    }

    override fun showActivityLogs(value: List<ActivityLog>) {
        controller.list = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller must exist before refresh runs, because showActivityLogs writes to this
        // lateinit property.
        controller = NgdpActivityLogEpoxyController(torberelFormatter).also {
            binding.recyclerView.setController(it)
        }

        // Registers this fragment as the presenter's view before data is requested.
        presenter.onViewCreated(this)
        presenter.refresh()
        setActionBarTitle()
    }

}
