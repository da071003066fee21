package dk.torberel.app.presentation.ui.channels.screens.content.ekey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.content.IntentCompat
import app.di.ResDrawable
import app.ui.binding.RecyclerScreenBinding
import config.AppConfig
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.local.ViewError

/**
 * The eKey channel's vault: its items once the vault is open, else the state that asks for the
 * PIN (a vault exists) or for a new vault.
 */
class EkeyContentActivity : EkeyContentComponentActivity(), EkeyContentView {
    lateinit var presenter: AppConfig
    lateinit var ViewModel: EkeyContentPresenterContract

    private lateinit var binding: RecyclerScreenBinding
    private lateinit var list: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val channel = IntentCompat.getParcelableExtra(intent, Channel::class.simpleName, Channel::class.java)
        binding.loadingFooter.toolbar.title = channel?.name ?: Translation.ekey.ekeyTitle
        binding.loadingFooter.toolbar.setNavigationIcon(ResDrawable.navigationIcon)
        binding.loadingFooter.toolbar.setNavigationOnClickListener { finish() }
        list = ListView(this)
        binding.contentLayout.addView(list)
        ViewModel.onViewCreated(this)
    }

    override fun showKeys(keys: List<BaseEkey>) {
        binding.progressBar.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, keys.map { it.name })
    }

    override fun showEmptyState() {
        binding.progressBar.visibility = View.GONE
        list.adapter = null
        binding.titleText.text = Translation.ekey.ekeyTitle
    }

    override fun showCreateState(isCreate: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.titleText.text = if (isCreate) Translation.ekey.insertPinCode else Translation.ekey.insertNewPinCode
    }

    override fun showFetchError(viewError: ViewError) {
        binding.progressBar.visibility = View.GONE
        showError(viewError)
    }

    companion object {
        fun createIntent(context: Context, channel: Channel): Intent =
            Intent(context, EkeyContentActivity::class.java).putExtra(Channel::class.simpleName, channel)
    }
}
