/*
 * Holds the e-key list screen state in one StateFlow, which the UI observes through uiState.
 * Loading starts as soon as the view model is created, and deleting a key triggers a fresh fetch
 * afterwards.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.interactors.ekey.RemoveEkeyInteractor
import dk.torberel.app.domain.interactors.user.ngdp.VaultItemsInteractor
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EkeyComponentViewModel(
    private val getVaultItemsInteractor: VaultItemsInteractor,
    private val removeEkeyInteractor: RemoveEkeyInteractor
) : ViewModel() {

    data class State(
        val ekeysList: List<BaseEkey> = emptyList(),
        val isLoading: Boolean = false
    )

    private val mutableState = MutableStateFlow(State())
    val uiState: StateFlow<State> = mutableState.asStateFlow()

    init {
        getEKeys()
    }

    /**
     * The list is only replaced on SyncResult.Success, so on failure the previous list stays
     * visible. isLoading is cleared in either case.
     */
    fun getEKeys(): Job = viewModelScope.launch {
        mutableState.update { it.copy(isLoading = true) }

        val result = getVaultItemsInteractor.fetchVaultItems()
        if (result is SyncResult.Success) {
            mutableState.update {
                it.copy(
                    ekeysList = result.items
                )
            }
        }

        mutableState.update { it.copy(isLoading = false) }
    }

    /**
     * The refresh is launched as a separate coroutine, so the returned Job completes once removal
     * finishes, without waiting for the reload. The removal result is not checked, and the reload
     * runs regardless.
     */
    fun onDeleteKey(baseEkey: BaseEkey): Job = viewModelScope.launch {
        removeEkeyInteractor.invoke(baseEkey)

        getEKeys()
    }
}
