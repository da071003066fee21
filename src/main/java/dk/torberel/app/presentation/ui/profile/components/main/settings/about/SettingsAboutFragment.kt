/*
 * Shows the About settings screen, which lists Terms and Privacy buttons and swaps in a child
 * legal-document fragment when one is chosen. Clicks and back presses only call the view model,
 * and the fragment renders whatever state its flow emits. Each state either closes the screen
 * through the base activity, or sets the toolbar title, toggles between the list and content
 * views, and replaces the child fragment. onViewCreated sets up the listeners and the state
 * collector, then calls viewModel.init(fresh), and installs a back-press blocker that is cleared
 * just before going back.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.about

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.ui.binding.ProfileSettingsAboutBinding
import app.di.LayoutIds
import app.di.MenuRes
import app.di.ResourceIds
import app.viewbinding.viewBinding

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.profile.components.LegalDocumentFragment

import kotlinx.coroutines.launch

/**
 * fresh is passed unchanged to viewModel.init in onViewCreated.
 */
class SettingsAboutFragment(private val fresh: Boolean = false) : AboutInjectableFragment(LayoutIds.fragmentProfileSettingsAbout), MessageView {
    private val binding by viewBinding(ProfileSettingsAboutBinding::bind)
    private val viewModel: SettingsAboutViewModel by viewModels()


    // Fragment tags for fragment management
    companion object {
        // Each tag serves as both the child fragment's tag and its back-stack entry name.
        private const val PRIVACY_FRAGMENT_TAG = "PRIVACY"
        private const val TERMS_FRAGMENT_TAG = "TERMS"
    }

    private fun setupClickListeners() {
        binding.termsButton.setOnClickListener {
            viewModel.selectTerms()
        }

        binding.privacyButton.setOnClickListener { view: View? ->
            viewModel.selectPrivacy()
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Wrap with viewLifecycleOwner
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs while the view is at least STARTED, is cancelled below it, and
                // restarts when the view returns to STARTED.
                launch {
                    viewModel.state.collect { state ->
                        // Handle back action if needed
                        if (state.shouldGoBack) {
                            getBaseActivity()?.let { baseActivity ->
                                // Clear backpress blocker before going back
                                baseActivity.setBackPressBlocker(null)
                                // Go back to previous screen
                                baseActivity.goBack()
                            }
                            // Skips the title, visibility and child-fragment updates for a state
                            // that closes the screen.
                            return@collect
                        }

                        // Update toolbar title based on selection
                        val title = when (state.selectedItem) {
                            AboutItem.PolicyItem -> Translation.profile.privacyStatement
                            AboutItem.TermsItem -> Translation.signup.termsTitle
                            null -> Translation.profile.settingsAbout
                        }

                        // Handle UI state (show/hide sections and content)
                        view?.postDelayed({ setToolbarTitle(title) }, 200)
                        // The two checks are opposites, so exactly one of the list and the content
                        // view is visible.
                        binding.settingsAbout.visibility = if (state.selectedItem == null) View.VISIBLE else View.GONE
                        binding.content.visibility = if (state.selectedItem != null) View.VISIBLE else View.GONE

                        // Handle child fragment based on selection
                        when (state.selectedItem) {
                            // Each collected state with a selection commits a new replace
                            // transaction and pushes another back-stack entry.
                            AboutItem.PolicyItem -> showPrivacyFragment()
                            AboutItem.TermsItem -> showTermsFragment()
                            // With no selection, the attached child fragment is left in place;
                            // only its container is hidden, by the line above.
                            null -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Always consumes the back press; the selection is cleared in the view model, and the screen
     * closes only if a later state sets shouldGoBack.
     */
    private fun handleBackPressed(): Boolean {
        viewModel.clearSelection()
        return true
    }

    /**
     * Does nothing if there is no base activity or no toolbar.
     */
    private fun setToolbarTitle(title:String){
        getBaseActivity()?.let { baseActivity ->
            baseActivity.getToolbar()?.let { toolbar ->
                toolbar.title = title
            }
        }
    }

    /**
     * The path literal is the same value as AboutItem.PolicyItem.url.
     */
    private fun showPrivacyFragment() {
        // Hide the about options
        binding.settingsAbout.visibility = View.GONE

        // Show privacy statement fragment
        val fragment = LegalDocumentFragment.newInstance("resources/privacypolicy", false)
        // replace removes any child already in the container, so switching between the two
        // documents leaves one child there.
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.content, fragment, PRIVACY_FRAGMENT_TAG)
            .addToBackStack(PRIVACY_FRAGMENT_TAG)
            .commit()
    }

    private fun showTermsFragment() {
        // Hide the about options
        binding.settingsAbout.visibility = View.GONE

        // Show terms fragment
        val fragment = LegalDocumentFragment.newInstance("resources/terms", true)
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.content, fragment, TERMS_FRAGMENT_TAG)
            .addToBackStack(TERMS_FRAGMENT_TAG)
            .commit()
    }


    /**
     * Sets the default About title, then hides every item currently in the toolbar's own menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.settingsAbout, menu)

        getBaseActivity()?.getToolbar()?.setTitle(Translation.profile.settingsAbout)

        // Hide all toolbar menu items
        getBaseActivity()?.getToolbar()?.let { toolbar ->
            val menu = toolbar.menu
            // An empty menu makes the loop run zero times.
            for (idx in 0 until menu.size())
                menu.getItem(idx).isVisible = false
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        return when (item.itemId) {
            // Sends the toolbar up arrow to the activity's back dispatcher, the same path as a
            // system back press.
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Asks the view model to store the current selection at save time, after the superclass
        // has saved.
        viewModel.storeSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Setup click listeners for buttons
        setupClickListeners()

        // Observe state changes
        observeState()

        // Init view model
        viewModel.init(fresh)

        // The blocker lambda returns handleBackPressed's result, which is always true.
        getBaseActivity()?.setBackPressBlocker {
            handleBackPressed()
        }
    }
}
