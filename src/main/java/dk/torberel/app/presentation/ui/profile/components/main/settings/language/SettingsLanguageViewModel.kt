/*
 * Holds the language settings screen state, a list of supported languages plus the selected
 * language code, exposed read-only as a StateFlow. On creation it launches a coroutine that reads
 * the stored language and, in the same call, builds the list from NStack's available locales,
 * keeping five recognized tags and sorting them by name. setLanguage saves a choice through the
 * interactor, rebuilds the list and then records the selection. Every write goes through update
 * with copy, so changing one field keeps the other.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.language.DisplayLanguage
import dk.taltaren.nstack.kotlin.NStack
import localization.GetLanguageInteractor
import interactors.SetLanguageInteractor
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

public class SettingsLanguageViewModel(
    private val setLanguageInteractor: SetLanguageInteractor,
    private val getLanguageInteractor: GetLanguageInteractor
    ) : ViewModel() {
    /**
     * Starts with no languages and no selection until the loads below fill them in.
     */
    private val mutableState = MutableStateFlow(State(emptyList(), null))
    public val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * The stored-language read runs in a coroutine while the list is built directly; both write
     * through update, so neither loses the other's field.
     */
    init {
        loadCurrentLanguage()
        loadAvailableLanguages()

    }

    data class State(
        val languageList: List<DisplayLanguage>,
        val selectedLanguage: String?
        )

    /**
     * Matches on the full lowercased tag but stores only the language part, e.g. da-DK gives
     * "da-dk" and DisplayLanguage("da", "Dansk", ...). Locales without that exact region, such as
     * plain "da", return null and are dropped by the caller.
     */
    private fun toDisplayLanguage(locale: Locale) : DisplayLanguage? {
        val languageTag = locale.language.lowercase()

        return when(locale.toLanguageTag().lowercase()){
            "da-dk" -> {
                DisplayLanguage(
                    languageTag,
                    "Dansk",
                    Translation.defaultSection.danish
                )
            }
            "en-us" -> {
                DisplayLanguage(
                    languageTag,
                    "English",
                    Translation.defaultSection.english
                )
            }
            "kl-gl" -> {
                DisplayLanguage(
                    languageTag,
                    "Kalaallisut",
                    Translation.defaultSection.greenlandic
                )
            }
            "nb-no" -> {
                DisplayLanguage(
                    languageTag,
                    "Norsk",
                    Translation.defaultSection.norwegian
                )
            }
            "sv-se" -> {
                DisplayLanguage(
                    languageTag,
                    "Svenska",
                    Translation.defaultSection.swedish
                )
            }
            else -> {
                null
            }
        }
    }

    private fun loadCurrentLanguage() : Job
    {
        return viewModelScope.launch() {
            val pref = getLanguageInteractor()
            // A null result leaves selectedLanguage unchanged, which is null on a fresh view
            // model.
            if(pref != null) {
                mutableState.update { it.copy(selectedLanguage = pref) }
            }
        }
    }

    private fun loadAvailableLanguages() {
        val langList = NStack.getAvailableLanguages().mapNotNull {
            toDisplayLanguage(it)
        }.sortedWith(DisplayNameComparator())

        mutableState.update { it.copy(languageList = langList) }
    }

    /**
     * Saves the language first, then rebuilds the list, and only then marks it selected, all in
     * one coroutine on viewModelScope; the returned Job lets callers wait for it.
     */
    fun setLanguage(language: String) : Job{
        return viewModelScope.launch {
            Logger.log("setting language to $language")
            setLanguageInteractor(language)
            loadAvailableLanguages()
            mutableState.update { it.copy(selectedLanguage = language) }
        }
    }

}
