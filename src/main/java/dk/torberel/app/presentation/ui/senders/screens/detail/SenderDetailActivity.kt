/*
 * Shows one sender and lets the user register or unregister from the subtitle line. onCreate reads
 * the sender from the intent and hands it to the presenter. The presenter pushes it back through
 * showSender, possibly again when fuller details arrive. It reports unregistering through
 * setRegistrationEnabled, showSuccess and showError.
 */
package dk.torberel.app.presentation.ui.senders.screens.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import app.di.ResDrawable
import app.ui.binding.RecyclerScreenBinding
import config.AppConfig
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.ui.WebViewActivity

/**
 * One sender (the "Sender" extra): its name and description, and a line that registers or
 * unregisters the user with it.
 */
class SenderDetailActivity : SenderDetailBase(), SenderDetailView {
    lateinit var config: AppConfig
    lateinit var presenter: SenderDetailPresenter

    private lateinit var binding: RecyclerScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingFooter.toolbar.setNavigationIcon(ResDrawable.navigationIcon)
        binding.loadingFooter.toolbar.setNavigationOnClickListener { finish() }
        // A missing extra finishes the activity before the presenter is attached.
        val sender = IntentCompat.getParcelableExtra(intent, Sender::class.simpleName, Sender::class.java) ?: return finish()
        presenter.onViewCreated(this)
        presenter.loadSender(sender)
    }

    override fun showSender(sender: Sender) {
        binding.progressBar.visibility = View.GONE
        binding.loadingFooter.toolbar.title = sender.senderName
        // A missing description clears the text.
        binding.titleText.text = sender.senderDescription?.text
        // A null registration state counts as not registered.
        val registered = sender.getSenderIsRegistered() == true
        binding.subtitleText.text = if (registered) Translation.senders.unregisterAlertTitle else Translation.senders.registerAlertTitle
        // The listener is replaced on each showSender, so a click acts on the state last shown.
        binding.subtitleText.setOnClickListener { if (registered) presenter.unregisterSender(sender) else presenter.registerSender(sender) }
    }

    override fun setRegistrationEnabled(enabled: Boolean) {
        binding.subtitleText.isEnabled = enabled
    }

    /**
     * Sign-up pages open in the in-app web view.
     */
    override fun openUrl(url: String) = startActivity(WebViewActivity.createIntent(this, url))

    override fun showSuccess() = showToast(Translation.senders.unregisterAlertDescription, false)

    /**
     * Wraps the text in a ViewError and shows it through the ViewError overload.
     */
    override fun showError(message: String) = showError(ViewError(null, message))
}
