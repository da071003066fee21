/*
 * Shows the language settings screen as a vertical list of languages taken from the view model's
 * state, with the current selection checked. A tap goes to selectLanguage, which switches NStack
 * to the matching language, passes the choice to the view model and sets the toolbar title again.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dk.torberel.app.databinding.FragmentSettingsLanguageBinding
import dk.torberel.app.domain.models.Translation
import dk.taltaren.nstack.kotlin.NStack
import kotlinx.coroutines.launch
import app.di.LayoutIds
import app.viewbinding.viewBinding

class SettingsLanguageFragment : LanguageSettingsHiltBase(LayoutIds.settingsLanguage) {
    private val binding: FragmentSettingsLanguageBinding by viewBinding(FragmentSettingsLanguageBinding::bind)
    private val viewModel: SettingsLanguageViewModel by viewModels()
    /**
     * Created with the fragment rather than with its view, so the same adapter instance is
     * attached again if the view is recreated.
     */
    private val languageAdapter = LanguageAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseActivity()?.getToolbar()?.title = Translation.profile.language
        setupList()
        observeState()
    }

    private fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = languageAdapter
        languageAdapter.onLanguageSelected = ::selectLanguage
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. Collection is cancelled on stop
            // and begins again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // Submits the list before the selection, because the selection setter looks
                    // for the rows to redraw in the differ's current list.
                    languageAdapter.submitList(it.languageList)
                    languageAdapter.selectedId = it.selectedLanguage
                }
            }
        }
    }

    private fun selectLanguage(language: String) {
        // first throws NoSuchElementException if NStack offers no language whose language field
        // equals the tapped id, so the ids in the list must match NStack's language codes.
        val loc = NStack.availableLanguages.first {
            it.language == language
        }
        NStack.setLanguage(loc)
        viewModel.setLanguage(language)

        // Sets the toolbar title again after the language switch, using the same lookup as
        // onViewCreated.
        getBaseActivity()?.getToolbar()?.title = Translation.profile.language
    }
}
