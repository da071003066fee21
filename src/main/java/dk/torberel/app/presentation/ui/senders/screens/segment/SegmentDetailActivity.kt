/*
 * Shows one segment and lets the user register or unregister it through SegmentDetailPresenter.
 * onCreate shows the segment from the intent at once, attaches itself to the presenter and asks it
 * for a fresh copy by id, which comes back through showSegment. A tap on the subtitle turns
 * loading on and sends the request; the presenter answers through the other StartContract methods.
 */
package dk.torberel.app.presentation.ui.senders.screens.segment

import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import app.di.ResDrawable
import app.ui.binding.RecyclerScreenBinding
import config.AppConfig
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Segment
import dk.torberel.app.presentation.ui.WebViewActivity

/** One segment (the "Segment" extra), loaded fresh, with a line that registers or unregisters it. */
class SegmentDetailActivity : SegmentDetailBase(), StartContract {
    lateinit var config: AppConfig
    lateinit var presenter: SegmentDetailPresenter

    private lateinit var binding: RecyclerScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingFooter.toolbar.setNavigationIcon(ResDrawable.navigationIcon)
        binding.loadingFooter.toolbar.setNavigationOnClickListener { finish() }
        // The extra's key is the simple class name; without the extra the screen closes and
        // returns before the presenter is attached or asked for anything.
        val segment = IntentCompat.getParcelableExtra(intent, Segment::class.simpleName, Segment::class.java) ?: return finish()
        showSegment(segment)
        presenter.onViewCreated(this)
        presenter.loadSegment(segment.id)
    }

    override fun showSegment(segment: Segment) {
        binding.loadingFooter.toolbar.title = segment.name
        binding.titleText.text = segment.type
        // The subtitle is the action's label: a registered segment offers the unregister title,
        // any other the register title.
        binding.subtitleText.text = if (segment.isRegistered) Translation.senders.unregisterAlertTitle else Translation.senders.registerAlertTitle
        // Set again on every showSegment, so the listener acts on the latest segment shown, not
        // the one from the intent.
        binding.subtitleText.setOnClickListener {
            // Disables the subtitle until loading is turned off, so a second tap cannot send a
            // second request meanwhile.
            setLoading(true)
            if (segment.isRegistered) presenter.unregisterSegment(segment) else presenter.registerSegment(segment)
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.subtitleText.isEnabled = !loading
    }

    override fun hideProgress() = setLoading(false)

    override fun showError(message: String) = showError(ViewError(null, message))

    override fun openLink(url: String) = startActivity(WebViewActivity.createIntent(this, url))

    override fun dismiss() = finish()

    override fun promptToVerify() = showError(Translation.error.genericMessage)

    override fun promptToSignIn() = showError(Translation.error.genericMessage)

    override fun showNotSupported() = showError(Translation.error.genericMessage)
}
