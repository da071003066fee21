/*
 * Hosts a sender list fragment in a search toolbar layout, choosing a plain list or one scoped to
 * a shared user from the launching intent's extras. The companion builds those intents, always
 * with "mode" and with "SharedUser" only for the shared variant. onCreate reads them back and
 * falls back to SourceMode.All when no mode is present. It attaches the presenter once the content
 * view is set, closes the activity when its fragment back stack empties, and plays a closing
 * animation in finish.
 */
package dk.torberel.app.presentation.ui.senders.screens.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import app.ui.binding.SearchToolbarBinding
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.senders.components.list.SenderListFragment
import javax.inject.Inject
import dk.torberel.app.R

class SenderAllListActivity : SenderAllListBase(), MessageView
{
    // Must be injected before onCreate reaches onViewCreated, or the lateinit access throws.
    @Inject
    lateinit var presenter: SenderAllListPresenter

    private lateinit var binding: SearchToolbarBinding

    override fun finish()
    {
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }

    override fun getDefaultThemeId(): Int = R.id.EB_AppTheme

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = SearchToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter.onViewCreated(this)

        val initialCloudId = IntentCompat.getSerializableExtra(intent, "SharedUser", String::class.java)
        val sharedUserId = IntentCompat.getSerializableExtra(intent, "SharedUser", String::class.java)

        when
        {
            // No user id extra, as from createIntent, gives the unscoped list.
            sharedUserId == null ->
            {
                val mode: SourceMode = IntentCompat.getSerializableExtra(intent, "mode", SourceMode::class.java) ?: SourceMode.All
                val frag = SenderListFragment.newInstance(mode)

                setRootFragment(R.id.container, frag)
            }
            else            ->
            {
                val mode: SourceMode = IntentCompat.getSerializableExtra(intent, "mode", SourceMode::class.java) ?: SourceMode.All
                // The shared user's id is passed on so the fragment shows that user's senders.
                val frag = SenderListFragment.newSharedInstance(mode, sharedUserId)

                setRootFragment(R.id.container, frag)
            }
        }

        // Close the activity once the last fragment has been popped
        supportFragmentManager.addOnBackStackChangedListener {
            // The isDestroyed guard skips finishing when the change arrives during teardown.
            if (supportFragmentManager.backStackEntryCount == 0 && !this.isDestroyed)
            {
                this.finish()
            }
        }
    }

    companion object
    {
        fun createIntent(context: Context, mode: SourceMode): Intent
        {
            return Intent(context, SenderAllListActivity::class.java).putExtras(bundleOf("mode" to mode))
        }

        // onCreate reads "SharedUser" back as a String, so a value of another type comes back null
        // and selects the unscoped list.
        fun createIntentForUser(context: Context, mode: SourceMode, sharedUser: SealedSharedUser): Intent
        {
            return Intent(context, SenderAllListActivity::class.java).putExtras(bundleOf(
                "mode" to mode,
                "SharedUser" to sharedUser.userId
            ))
        }
    }
}
