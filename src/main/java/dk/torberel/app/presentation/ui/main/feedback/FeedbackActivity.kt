/*
 * Screen where the user types a feedback message and hands it to the presenter. It shows a loading
 * panel while the message is sent, and it finishes when the presenter calls close. onCreate
 * inflates the binding first, because the presenter hookup, the toolbar and the send button all
 * read it.
 */
package dk.torberel.app.presentation.ui.main.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.InputPanelBinding
import dk.torberel.app.domain.models.Translation
import app.di.ResDrawable

class FeedbackActivity : FeedbackBaseActivity(), FeedbackView {

    /**
     * It is not assigned in this class, so it must be set before onCreate runs, or the lateinit
     * access there throws.
     */
    lateinit var presenter: FeedbackPresenter

    private lateinit var binding: InputPanelBinding

    private fun sendFeedbackClicked(view: View) {
        presenter.sendFeedback(binding.input?.text.toString())
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FeedbackActivity::class.java)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.setNavigationIcon(ResDrawable.navigationIcon)
        binding.toolbar.toolbar.setTitle(Translation.userfeedbackinput.title)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun close() {
        finish()
    }

    override fun setLoadingVisible(show: Boolean) {
        binding.container?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view is registered with the presenter before the send button gets its listener, so a
        // click always reaches a presenter that already has this view.
        presenter.onViewCreated(this)
        setupToolbar()

        binding.button?.setOnClickListener { sendFeedbackClicked(it) }
    }
}
