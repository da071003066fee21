/*
 * Shows an error screen with a toolbar, an image and a title and message taken from `Translation`.
 * The injected presenter is attached when the view is created. The toolbar's back action records
 * "do not proceed" before navigating back. While resumed, the fragment listens for NStack language
 * changes so the texts follow the new locale.
 */
package app.bravarel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dk.torberel.app.R
import app.ui.binding.CoordinatorContentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.base.BaseFragment
import dk.taltaren.nstack.kotlin.NStack
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
internal class BravaRelErrorFragment : BaseFragment(), MessageView {

    private val binding by viewBinding(CoordinatorContentBinding::bind)

    @Inject
    lateinit var presenter: BravaRelErrorPresenter

    /**
     * Held in a field so that the same lambda instance passed to `addLanguageChangeListener` can
     * later be removed in `onPause`.
     */
    private val localeListener = { _: Locale ->
        timber.log.Timber.e("Locale changed to locale")
        updateTexts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_mail_opening_error_component, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        setupToolbar()
        updateTexts()
        binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.mail_opening_error_image))
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the removal in `onPause`, so the listener is registered only while
        // the fragment is resumed.
        NStack.addLanguageChangeListener(localeListener)
    }

    override fun onPause() {
        NStack.removeLanguageChangeListener(localeListener)
        super.onPause()
    }

    private fun setupToolbar() {
        with(binding.emptyState.toolbar) {
            setNavigationIcon(R.drawable.toolbar_navigation_icon)
            setNavigationOnClickListener {
                // The flag is set before the back press, so the presenter's signal goes out before
                // the fragment leaves.
                presenter.setShouldProceed(false)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Runs once on view creation and again on each locale change, so every user-visible text is
     * set here.
     */
    private fun updateTexts() {
        with(binding) {
            with(binding.emptyState.toolbar) {
                title = Translation.message.title
            }
            titleText.text = Translation.message.quarantinedTitle
            messageText.text = Translation.message.quarantinedMessage
        }
    }


}
