package dk.torberel.app.presentation.ui.channels.screens.content.ekey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.ResourceIds
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyComponentFragment
import dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentFragment

/**
 * The eKey channel's vault: its list of items once the vault is open, else the PIN form (the PIN of
 * the vault, or a new one for a new vault). The add, open and edit steps stack on the list; each
 * step that ends closes the flow, and the vault is shown anew.
 */
class EkeyContentActivity : EkeyContentComponentActivity(), EkeyContentView {
    lateinit var appConfig: AppConfig
    lateinit var presenter: EkeyContentPresenterContract

    /** The eKey channel the vault opened from. */
    val channel: Channel?
        get() = IntentCompat.getParcelableExtra(intent, Channel::class.simpleName, Channel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ekey_content)
        toolbar?.title = channel?.name ?: Translation.ekey.ekeyTitle
        presenter.onViewCreated(this)
    }

    /** Ends the step shown (PIN, add, open, edit): the presenter shows the vault as it now is. */
    fun closeEkeyFlow() = presenter.getData()

    override fun showKeys(keys: List<BaseEkey>) = showRoot(EkeyComponentFragment.newInstance(keys))

    override fun showEmptyState() = showRoot(EkeyComponentFragment.newInstance(emptyList()))

    override fun showCreateState(isCreate: Boolean) = showRoot(EkeyPinComponentFragment.newInstance(isCreate))

    override fun showFetchError(viewError: ViewError) = showError(viewError)

    /** Shows [fragment] alone: the steps stacked on the screen before are popped. */
    private fun showRoot(fragment: Fragment) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(ResourceIds.fragmentContainer, fragment).commit()
    }

    companion object {
        fun createIntent(context: Context, channel: Channel): Intent =
            Intent(context, EkeyContentActivity::class.java).putExtra(Channel::class.simpleName, channel)
    }
}
