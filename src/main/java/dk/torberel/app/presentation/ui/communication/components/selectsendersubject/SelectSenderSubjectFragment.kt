/*
 * Hosts the sender-subject list inside the sender selection activity and connects the presenter,
 * the Epoxy controller and the activity result. In onViewCreated it attaches the presenter, asks
 * it to restore the selection from the senderSelected argument, and then creates the controller
 * with the activity's current selection. The presenter reports progress and loaded data back
 * through setLoading and showData, and showData forwards the data to the controller. Tapping a
 * group sends the group id and the argument to presenter.selectSender. Tapping a point adds it to
 * the selection, returns the list to the host activity with RESULT_OK and finishes. Toolbar setup
 * runs only from onCreateOptionsMenu.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsendersubject

import view.extensions.AccessibilityHelper
import android.app.Activity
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
import dk.torberel.app.databinding.FragmentCommunicationSelectsendersubjectBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.torberel.app.network.ngdp.models.OrganisationContactGroupsWithContactPoints
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity
import java.io.Serializable
import javax.inject.Inject
import app.di.MenuRes
import app.di.ResourceIds
import app.viewbinding.viewBinding

class SelectSenderSubjectFragment : SelectSenderSubjectBaseFragment(), SelectSenderSubjectView
{
    @Inject
    lateinit var presenter: SelectSenderSubjectPresenter

    private val viewBinding: FragmentCommunicationSelectsendersubjectBinding by viewBinding(FragmentCommunicationSelectsendersubjectBinding::bind)

    // Null until setupEpoxy runs in onViewCreated; every use goes through ?., so calls made before
    // then do nothing.
    private var controller: SelectSenderSubjectEpoxyController? = null

    private fun getSelectedSenders(): List<ContactPoint>
    {
        // Returns an empty list when the host activity is not a SelectSenderActivity.
        return (baseActivity as? SelectSenderActivity)?.selectedSenders ?: emptyList()
    }

    private fun getSenderSelected(): String?
    {
        return arguments?.getString(ARG_SENDER_SELECTED)
    }

    private fun setupEpoxy()
    {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The controller receives the selection as it is at this moment and uses it to mark rows
        // that were already chosen.
        controller = SelectSenderSubjectEpoxyController(getSelectedSenders())

        viewBinding.recyclerView.layoutManager = layoutManager
        controller?.let { viewBinding.recyclerView.setController(it) }
        controller?.onGroupClicked = { groupId ->
            presenter.selectSender(groupId, getSenderSelected())
        }

        // toMutableList makes a new list, so the activity's own list is not changed; the result
        // intent holds a Bundle under selectedSenderData, and that Bundle holds the extended list
        // under senderSelectedDone.
        controller?.onPointclicked = { contactPoint ->

            val selectedSenders = getSelectedSenders().toMutableList().also { it.add(contactPoint) }

            val bundle = Bundle().apply {
                putSerializable(ARG_SENDER_SELECTED_RESULT, selectedSenders as Serializable)
            }

            baseActivity?.setResult(Activity.RESULT_OK, Intent().putExtra(ARG_SELECTED_SENDER_DATA, bundle))
            baseActivity?.finish()
        }
    }

    private fun setupToolbar()
    {
        (baseActivity as? SelectSenderActivity)?.configureToolbar()

        baseActivity?.getToolbar()?.setNavigationOnClickListener {
            (activity?.onBackPressedDispatcher)?.onBackPressed()
        }
        baseActivity?.getToolbar()?.title = Translation.communication.categoryHeader

    }

    private fun setEmptyViewVisible(visible: Boolean)
    {
        viewBinding.selectSenderSubjectEmptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        presenter.attachView(this)
        // This runs before setupEpoxy, so any data the presenter delivers synchronously here finds
        // no controller and only updates the empty view.
        presenter.restoreSelection(getSenderSelected())

        setupEpoxy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(dk.torberel.app.R.layout.fragment_communication_selectsendersubject, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(MenuRes.selectSenderSubjectMenu, menu)
        menu.findItem(ResourceIds.searchItem).title = Translation.mail.searchPlaceHolder
        AccessibilityHelper.setContentDescription(menu.findItem(ResourceIds.searchItem), Translation.accessibility.selectSenderSubjectSearch)

        // The toolbar is set up here, after the menu is inflated; this callback runs only because
        // setHasOptionsMenu(true) is called in onViewCreated.
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == ResourceIds.searchItem)
        {
            // The search item is consumed here without any further action.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //  -----------------------   <View> -----------------------  //

    override fun setLoading(isLoading: Boolean)
    {
        viewBinding.loadingPb.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showData(data: OrganisationContactGroupsWithContactPoints)
    {
        // The empty view is hidden as soon as either list has an item, for example no groups and
        // one point; a null list counts as empty.
        setEmptyViewVisible((data.contactGroups?.items.isNullOrEmpty() && data.contactPoints?.items.isNullOrEmpty())) // Show empty view if data is empty

        // The data is forwarded even when it is empty, so the controller rebuilds with zero rows.
        controller?.setData(data)
    }

    //  -----------------------   </View> -----------------------  //

    companion object
    {
        private const val ARG_SENDER_SELECTED = "senderSelected"
        private const val ARG_SENDER_SELECTED_RESULT = "senderSelectedDone"
        private const val ARG_SELECTED_SENDER_DATA = "selectedSenderData"
    }
}
