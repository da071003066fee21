/*
 * Shows a mail list fragment under a toolbar, choosing either a shared-user list or a
 * folder-and-sender list from the intent extras. onCreate attaches the injected presenter and
 * passes it the folder and sender. The presenter answers through showTitle. The activity finishes
 * once the fragment back stack empties.
 */
package dk.torberel.app.presentation.ui.mail.screens.list

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import app.ui.binding.HeaderContentBinding
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListFragment
import javax.inject.Inject
import app.di.ResDrawable
import app.di.ResourceIds

class MailListActivity : MailListBaseActivity(), MailListView, MailListFragment.Listener
{
    @Inject
    lateinit var presenter: MailListContract

    private lateinit var binding: HeaderContentBinding

    private val sharedUserId: String? get() = intent?.extras?.getString("sharedUserId")
    // Bundle.getBoolean returns false for an absent key, so this is null only when the intent
    // carries no extras.
    private val sharedUserIsNgdp: Boolean? get() = intent?.extras?.getBoolean("sharedUserIsNgdp")

    private val hasSharedUser: Boolean get() = sharedUserId != null && sharedUserIsNgdp != null

    fun getLayoutResId(): Int = ResourceIds.mailList

    private fun setupToolbar(txt: String)
    {
        binding.includedFooter.toolbar.setNavigationIcon(ResDrawable.icBack)
        // An explicit title extra wins; the presenter-supplied name is used only when that extra
        // is absent.
        binding.includedFooter.toolbar.title = intent.getStringExtra("title") ?: txt
        binding.includedFooter.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun showTitle(name: String)
    {
        setupToolbar(name)
    }

    override fun setNavBarHidden(active: Boolean) {
        // The flag means hidden: true gives GONE and false gives VISIBLE.
        binding.navBarContainer.visibility = if(!active) View.VISIBLE else View.GONE
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The binding must exist before the presenter is attached and called, because showTitle
        // reaches setupToolbar, which reads binding.
        binding = HeaderContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onViewCreated(this)

        val sender = intent?.extras?.let { BundleCompat.getParcelable(it, "sender", Sender::class.java) }
        // The as? cast turns a missing or non-Folder extra into null, so the folder setup below is
        // skipped.
        val folder = intent?.extras?.getSerializable("folder") as? Folder

        val frag = if(hasSharedUser)
        {
            // Only an explicit true selects Ngdp; false picks Torberel.
            val mode = if (sharedUserIsNgdp == true) SourceMode.Ngdp else SourceMode.Torberel
            val sharedUserId = sharedUserId ?: ""
            MailListFragment.newSharedInstance(mode, sharedUserId, sender!!)
        }
        else if (!hasSharedUser)
        {
            MailListFragment.newInstance(MailListFragment.Args(folder = folder, sender = sender))
        } else {
            throw NoWhenBranchMatchedException()
        }

        if(folder != null)
            presenter.setupFolder(folder)

        if(sender != null)
            presenter.setupSender(sender)

        addFragmentOnTop(ResourceIds.fragmentContainer, frag)

        supportFragmentManager.addOnBackStackChangedListener {
            finishIfNoBackStack()
        }
    }

    private fun finishIfNoBackStack()
    {
        // Popping the last entry, for example the count going from 1 to 0, closes the screen; the
        // isDestroyed check skips finishing an activity already torn down.
        if (supportFragmentManager.backStackEntryCount == 0 && !isDestroyed)
        {
            finish()
        }
    }
}
