/*
 * Keeps which about item, terms or privacy policy, is open as a state flow and mirrors its url
 * into shared preferences under a single key, so that a non-fresh init can restore it. The select
 * methods change only the in-memory state. storeSelection must be called for a choice to persist,
 * while a fresh init or clearing an item removes the stored key.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.managers.SharedPrefs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class SettingsAboutViewModel(private val prefManager: SharedPrefs) : ViewModel()
{
    private val mutableState = MutableStateFlow(AboutState())
    val state = mutableState.asStateFlow()


    // Restores the previously stored selection by matching the saved url
    private fun loadStoredValue() : Job  = viewModelScope.launch {
        val selected = prefManager.getString(stashString, "") ?: ""
        Logger.debug("loaded selected: $selected")
        // Terms is tested before policy, so a saved value containing both urls restores terms.
        val item = when
        {
            selected.contains(AboutItem.TermsItem.url) -> AboutItem.TermsItem
            selected.contains(AboutItem.PolicyItem.url) -> AboutItem.PolicyItem
            else -> null
        }
        mutableState.update {
            it.copy(selectedItem = item)
        }
    }

    fun init(isFresh : Boolean)
    {
        Logger.debug("init SettingsAboutViewModel")
        if(isFresh)
        {
            mutableState.update {
                it.copy(selectedItem = null)
            }
            prefManager.remove(stashString)
        }
        else
        {
            loadStoredValue()
        }

    }

    /**
     * Acts as a two-step back: an open item is closed first, and only when none is open is
     * shouldGoBack raised for the screen to leave.
     */
    fun clearSelection()
    {
        if (mutableState.value.selectedItem != null)
        {
            mutableState.update {
                it.copy(selectedItem = null)
            }
            prefManager.remove(stashString)
        }
        else
        {
            mutableState.update {
                it.copy(shouldGoBack = true)
            }
        }
    }

    fun selectPrivacy()
    {
        mutableState.update {
            it.copy(selectedItem = AboutItem.PolicyItem)
        }
    }
    fun selectTerms()
    {
        mutableState.update {
            it.copy(selectedItem = AboutItem.TermsItem)
        }
    }

    /**
     * Does nothing when no item is selected, leaving any earlier stored url in place.
     */
    fun storeSelection()
    {
        mutableState.value.selectedItem?.let {
            Logger.debug("storing selected: $it")
            prefManager.putString(stashString, it.url)
        }
    }

    companion object
    {
        private const val stashString = "ABOUT_URL"
    }
}
