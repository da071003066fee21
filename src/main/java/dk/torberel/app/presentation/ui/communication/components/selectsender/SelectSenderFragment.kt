/*
 * Hosts the sender picker screen. When the view is created, it attaches itself to the presenter,
 * asks it to load organisations for the sender type read from the fragment arguments, and wires an
 * Epoxy controller into the RecyclerView. The presenter then reports loading and results back
 * through the SelectSenderView methods, and tapping a card passes the organisation id to
 * SelectSenderActivity. The options menu adds a search item whose selection is swallowed, and
 * building the menu also sets up the toolbar.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsender

import view.extensions.AccessibilityHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentCommunicationSelectsenderBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.OrganisationInformation
import dk.torberel.app.network.ngdp.models.SenderType
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity
import app.viewbinding.viewBinding

class SelectSenderFragment : SelectSenderBaseFragment(), SelectSenderView
{
    companion object

    // Null until setupRecyclerView runs; showOrganisations does nothing while it is null.
    private var epoxyController: SelectSenderEpoxyController? = null
    // Must be assigned before onViewCreated, which uses it right away.
    lateinit var presenter: SelectSenderPresenterContract

    private val binding by viewBinding(FragmentCommunicationSelectsenderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        presenter.onViewCreated(this)

        presenter.loadOrganisations(readSenderType())

        setupRecyclerView()
    }

    private fun readSenderType(): SenderType?
    {
        return try {
            // A missing argument becomes an empty string, which valueOf rejects, so a missing or
            // unknown name yields null; the presenter then skips the request and only hides the
            // progress bar.
            SenderType.valueOf(arguments?.getString("senderType") ?: "")
        }
        catch(e: Exception)
        {
            null
        }
    }

    private fun setupRecyclerView()
    {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        epoxyController = SelectSenderEpoxyController()

        binding.recyclerView.layoutManager = layoutManager
        epoxyController?.let {
            binding.recyclerView.setController(it)
        }

        // Organisations without an id are ignored, as is any host other than SelectSenderActivity.
        epoxyController?.onMessageClicked = { organisation ->
            organisation.id?.let {
                (baseActivity as? SelectSenderActivity)?.showSenderSubjects(it)
            }
        }
    }

    private fun setupToolbar()
    {
        // Configure toolbar, if possible
        (baseActivity as? SelectSenderActivity)?.configureToolbar()

        baseActivity?.toolbar?.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        baseActivity?.toolbar?.title = readSenderType().toString()
    }

    override fun showOrganisations(data: List<OrganisationInformation>)
    {
        epoxyController?.setData(data)
    }

    override fun showEmptyState()
    {

    }

    override fun showLoading(show: Boolean)
    {
        binding.loadingPb.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // eat items
        if(item.itemId == R.id.action_search)
            // Returning true marks the search item as handled, so it is not passed on.
            return true

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_communication_selectsender, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)

        // Inflate menu
        inflater.inflate(R.menu.menu_search, menu)
        menu.findItem(R.id.action_search).title = Translation.mail.searchPlaceHolder
        AccessibilityHelper.setContentDescription(menu.findItem(R.id.action_search), Translation.accessibility.selectSenderSearch)
        // Runs each time the menu is created, so the toolbar title and back navigation are set up
        // again each time.
        setupToolbar()
    }
}
