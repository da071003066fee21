/*
 * Shows the recalled-message screen: an image plus a title and message text taken from
 * Translation.message. The injected presenter is attached in onViewCreated before the toolbar and
 * texts are set up. A language listener is registered only while the fragment is resumed, so the
 * texts are refreshed when the language changes. Tapping the toolbar's navigation icon tells the
 * presenter not to proceed with opening and then triggers a back press.
 */
package app.mail.opening2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.di.LayoutIds
import app.di.ResDrawable
import app.ui.binding.CoordinatorContentBinding
import app.viewbinding.viewBinding
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.MessageView
import dk.taltaren.nstack.kotlin.NStack
import java.util.Locale
import javax.inject.Inject

class BravaRelErrorFragment : BaseFragment(), MessageView {

    private val binding: CoordinatorContentBinding by viewBinding(CoordinatorContentBinding::bind)

    @Inject
    lateinit var presenter: BravaRelErrorPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.bravaRelErrorComponent, container, false)
    }

    /**
     * Paired with the add in onResume, so each resume and pause cycle registers the listener once
     * and removes it once.
     */
    override fun onPause() {
        NStack.removeLanguageChangeListener(localeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        NStack.addLanguageChangeListener(localeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        setupToolbar()
        updateTexts()
        binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), ResDrawable.recalledMessageImage))
    }

    /**
     * Ignores the Locale argument, because updateTexts reads the strings again itself.
     */
    private val localeListener: ((Locale) -> Unit) = { _ ->
        updateTexts()
    }

    private fun setupToolbar() {
        binding.emptyState.toolbar.setNavigationIcon(ResDrawable.toolbarNavigationIcon)
        binding.emptyState.toolbar.setNavigationOnClickListener {
            // Records the choice not to proceed before navigating back.
            presenter.proceedWithOpening(false)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }


    private fun updateTexts() {
        var st = Translation.message
        // The same recalledTitle string fills both the toolbar title and the heading text.
        binding.emptyState.toolbar.title = st.recalledTitle
        binding.titleText.text = st.recalledTitle
        binding.messageText.text = st.recalledMessage
    }
}
