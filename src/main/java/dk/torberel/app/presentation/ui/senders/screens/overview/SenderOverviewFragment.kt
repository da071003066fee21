/*
 * Shows the senders overview: a list of sender collections and categories, a pending-registrations
 * banner and a menu with registrations and search entries. onCreateView inflates the binding and
 * turns on the options menu. onViewCreated builds the ListenerModel adapter with click callbacks
 * and only then hands the fragment to presenter.onViewCreated, so the later show callbacks find
 * the adapter in place. Row clicks either open a detail or browse activity, with the model as an
 * extra keyed by its simple class name, or go back to the presenter. The binding exists only
 * between onCreateView and onDestroyView.
 */
package dk.torberel.app.presentation.ui.senders.screens.overview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import app.di.MenuRes
import app.di.ResourceIds
import app.ui.binding.DetailScrollBinding

import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.domain.models.sender.Segment
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.WebViewActivity
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryActivity
import dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersActivity
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsActivity
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingActivity
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailActivity

import app.presentation.common.setAccessibility

class SenderOverviewFragment : SenderOverviewFragmentBase(), SenderOverviewView
{
    // Must be assigned before onViewCreated runs, or the call there throws because the property is
    // still uninitialised.
    lateinit var presenter: SenderOverviewPresenter

    // Nullable so onDestroyView can drop it and the fragment keeps no views once its view is gone.
    private var binding: DetailScrollBinding? = null
    private lateinit var adapter: ListenerModel

    override fun openUrl(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), url))
    }

    override fun showProgress() { }
    // This also hides the pending banner, so the banner stays visible only if
    // showPendingRegistrations is called after this.
    override fun hideProgress() { getBinding().pendingRegistrationsText.visibility = View.GONE }

    override fun showMessage(s: String) { }

    override fun showPendingRegistrations(pendingRegistrations: List<CollectionContainer>)
    {
        getBinding().pendingRegistrationsText.visibility = View.VISIBLE
        // The [COUNT] placeholder in the translated text takes the list size, so three containers
        // put "3" in its place; text without the placeholder is shown unchanged.
        getBinding().pendingRegistrationsText.text = Translation.senders.pendingRegistrations.replace("[COUNT]", pendingRegistrations.size.toString())
        getBinding().pendingRegistrationsText.setOnClickListener { openPendingRegistrations(it) }
    }

    override fun showCollections(collections: List<CollectionContainer>)
    {
        adapter.setCollections(collections)
    }

    override fun showCategories(categories: List<SenderCategory>) {
        adapter.setCategories(categories)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.sendersOverview, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Without this, the fragment's options menu callbacks would not be invoked.
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DetailScrollBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId)
        {
            ResourceIds.menuRegistrations -> {
                // With no attached context, nothing starts and false reports the item as
                // unhandled; otherwise true consumes the click.
                context?.let { startActivity(Intent(it, RegistrationsActivity::class.java)) } ?: return false
                true
            }
            ResourceIds.menuSearchSenders -> {
                context?.let { startActivity(Intent(it, SearchSendersActivity::class.java)) } ?: return false
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs each time the menu is prepared, so titles and accessibility labels come from the
        // current Translation values; the search item gets only an accessibility label.
        menu.findItem(ResourceIds.menuRegistrations).let {
            it.title = Translation.senders.registrations
            it.setAccessibility(Translation.senders.registrations)
        }
        menu.findItem(ResourceIds.menuSearchSenders).let {
            it.setAccessibility(Translation.accessibility.searchSendersButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The callbacks are passed by position, so their order must match the Listeners
        // constructor parameters.
        adapter = ListenerModel(
            ListenerModel.Listeners(
                ::onSenderClick,
                ::onRegisterSenderClick,
                ::onUnregisterSenderClick,
                ::onSegmentClick,
                ::onCategoryClick
            )
        )
        getBinding().list.adapter = adapter
        // Comes after the adapter is attached, so collections and categories pushed back by the
        // presenter have somewhere to go.
        presenter.onViewCreated(this)
    }



    // Throws if called before onCreateView or after onDestroyView.
    private fun getBinding() = binding!!

    private fun onCategoryClick(category: SenderCategory) {
        val intent = Intent(context, BrowseCategoryActivity::class.java)
        // The extra's key is the simple class name, "SenderCategory".
        intent.putExtra(SenderCategory::class.simpleName, category)
        startActivity(intent)
    }
    // Register clicks do not register anything here; the presenter decides which sender options to
    // show.
    private fun onRegisterSenderClick(sender: Sender) {
        presenter.showSenderOptions(sender)
    }


    private fun onSegmentClick(segment: Segment)
    {
        // When detached, the click is ignored.
        context?.let {
            val intent = Intent(it, SegmentDetailActivity::class.java)
            intent.putExtra(Segment::class.simpleName, segment)
            startActivity(intent)
        } ?: return
    }

    private fun onSenderClick(sender: Sender)
    {
        context?.let {
            val intent = Intent(it, SenderDetailActivity::class.java)
            intent.putExtra(Sender::class.simpleName, sender)
            startActivity(intent)
        } ?: return
    }

    // Unregister clicks are handed to the presenter as a request to show the sender's details.
    private fun onUnregisterSenderClick(sender: Sender) {
        presenter.showSenderDetails(sender)
    }

    // Uses the clicked view's context instead of the fragment's.
    private fun openPendingRegistrations(view : View) = startActivity(PendingActivity.createIntent(view.context))
}
