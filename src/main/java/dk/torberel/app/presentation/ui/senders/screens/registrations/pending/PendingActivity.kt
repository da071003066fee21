/*
 * Screen that lists pending sender registrations, takes a decision on each one, and reports the
 * results back per sender. onCreate inflates the binding, attaches the view to the injected
 * presenter, builds the toolbar and adapter, and then asks for the registrations. The presenter
 * answers through showRegistrations, showRegistrationResult and showError. The adapter sends each
 * row's decision through onSenderChanged, which the activity passes on to presenter calls or to a
 * confirmation dialog. The back key, the toolbar icon, the skip menu item and an emptied list all
 * leave through onBackPressed, which an intent extra steers.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations.pending

import app.presentation.common.setAccessibility
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PendingBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.WebViewActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import javax.inject.Inject
import app.di.MenuRes
import app.di.ResDrawable
import app.di.ResourceIds

class PendingActivity : PendingBase(), PendingSendersView
{
    companion object IntentFactory
    {
        fun createIntent(context: Context): Intent
        {
            return Intent(context, PendingActivity::class.java)
        }

        fun createContinueToMainIntent(context: Context): Intent
        {
            val intent = Intent(context, PendingActivity::class.java)
            // The key must match the one that shouldContinueToMain reads; createIntent leaves it
            // out, so the getter falls back to false.
            intent.putExtra("continueToMain", true)
            return intent
        }
    }

    @Inject
    lateinit var presenter: PendingSendersPresenter

    private lateinit var binding: PendingBinding
    private val shouldContinueToMain: Boolean // False: normal back navigation, True: open the main screen when leaving
        get() = intent.getBooleanExtra("continueToMain", false)

    // Nullable, so the accept-all, result and dialog callbacks use safe calls; setupAdapter sets
    // it during onCreate.
    private var adapter: PendingSendersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = PendingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view is attached before loadRegistrations, so the presenter has a view to deliver
        // results to.
        presenter.onViewCreated(this)

        setupToolbar()
        setupAdapter()
        presenter.loadRegistrations()
        binding.acceptAllButton?.setOnClickListener {
            // If the adapter is not set, an empty list goes to showSenders instead of the list
            // returned by acceptAll.
            val list = adapter?.acceptAll() ?: listOf()
            presenter.showSenders(list)
        }
    }

    private fun setupAdapter() {
        adapter = PendingSendersAdapter().apply {
            // isDeclined set goes straight to onSenderRemoved; otherwise skipPopUp picks between
            // calling showSenderError at once and asking first in showDeclineDialog, whose reject
            // button makes the same call.
            onSenderChanged = { sender, isDeclined, skipPopUp ->
                if (isDeclined) {
                    presenter.onSenderRemoved(sender.senderId)
                } else {
                    if (skipPopUp)
                        presenter.showSenderError(sender.senderId)
                    else
                        showDeclineDialog(sender)
                }
            }
            // When the adapter reports no senders left, the screen leaves as if back were pressed,
            // so shouldContinueToMain still applies.
            onEmpty = {
                onBackPressed()
            }
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@PendingActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@PendingActivity.adapter
        }
    }

    private fun setupToolbar() {
        this.setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setNavigationIcon(ResDrawable.DRAWABLE_NAV_BACK)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbarLayout.toolbar.title = Translation.senders.registrations
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        menuInflater.inflate(MenuRes.MENU_PENDING, menu)
        toolbar?.title = Translation.pendingregistrations.title

        if (menu != null) {
            // Both lookups are null-safe, so a menu without the skip item is left unchanged.
            menu.findItem(ResourceIds.resourceIdSkip)?.title = Translation.defaultSection.skip
            menu.findItem(ResourceIds.resourceIdSkip)?.setAccessibility(Translation.defaultSection.skip)
        }
        return true
    }

    override fun showError(error: ViewError) {
        // Hides the loader before the base class shows the error, so the error path ends with the
        // loader hidden, like the success path.
        binding.loadingView.visibility = View.GONE
        super.showError(error)
    }

    override fun showRegistrations(registrations: List<Sender>)
    {
        // The singular header is used only for exactly one sender; zero or several use the general
        // header.
        binding.headerText?.text = if (registrations.size == 1) {
            Translation.pendingregistrations.pendingSenderHeaderOneSender
        } else {
            Translation.pendingregistrations.pendingSenderHeader
        }

        // Accept-all needs two or more senders: with 1 it is hidden, with 3 it is shown.
        binding.acceptAllButton?.visibility = if (registrations.size > 1) View.VISIBLE else View.GONE

        adapter?.setSenders(registrations)
        binding.loadingView.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId)
        {
            ResourceIds.resourceIdSkip -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed()
    {
        // With the extra set, back opens MainActivity on the Home section and finishes this
        // screen, rather than going back to the previous one.
        if (shouldContinueToMain)
        {
            startActivity(MainActivity.createIntent(this, MainSection.Home))
            finishAfterTransition()
        }
        else
        {
            super.onBackPressed()
        }
    }

    override fun showRegistrationResult(senderId: String, success: Boolean) {
        // Passes the presenter's result for one sender, keyed by senderId, on to the adapter.
        adapter?.onSenderResult(senderId, success)
    }

    private fun showDeclineDialog(sender: Sender) {
        val builder = MaterialAlertDialogBuilder(this).apply {
            setTitle(Translation.pendingregistrations.popupDeclineTitle)
            // The [name] placeholder in the translated message becomes the sender's name.
            setMessage(Translation.pendingregistrations.popupDeclineMsg.replace("[name]", sender.senderName))
            setPositiveButton(Translation.pendingregistrations.popupDeclineRejectBtn) { _, _ ->
                presenter.showSenderError(sender.senderId)
            }
            // Cancel asks the adapter to show the sender normally again; closing the dialog any
            // other way runs neither button.
            setNegativeButton(Translation.pendingregistrations.popupDeclineCancelBtn) { _, _ ->
                this@PendingActivity.adapter?.showNormal(sender)
            }
        }
        builder.create().show()
    }

    override fun showLogo(url: String) {
        // Opens the given url in WebViewActivity on top of this screen.
        startActivity(WebViewActivity.createIntent(this@PendingActivity, url))
    }


}
