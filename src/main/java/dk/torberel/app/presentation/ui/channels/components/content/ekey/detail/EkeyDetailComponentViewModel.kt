/*
 * Saves an e-key to the vault through one of two interactors and publishes progress and outcome as
 * a StateFlow of State. init must run before onValidKey, since the key stored there decides
 * between adding a new item and updating an existing one. resetState and clearStatus each clear
 * one outcome flag afterwards.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.interactors.user.ngdp.AddVaultItemInteractor
import dk.torberel.app.domain.interactors.user.ngdp.UpdateVaultItemInteractor
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.local.ViewError
import app.presentation.common.toViewError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EkeyDetailComponentViewModel(
    private val addVaultItemInteractor: AddVaultItemInteractor,
    private val updateVaultItemInteractor: UpdateVaultItemInteractor,
) : ViewModel() {

    private var callback: Callback? = null

    private var eKey: BaseEkey? = null

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    fun init(eKey: BaseEkey?, callback: Callback?) {
        this.callback = callback
        this.eKey = eKey
    }

    fun resetState() {
        _state.update { it.copy(authError = false) }
    }

    fun clearStatus() {
        _state.update { it.copy(error = null) }
    }

    /**
     * A null key returns without touching state; otherwise isLoading stays true while the
     * interactor runs.
     */
    fun onValidKey(eKey: BaseEkey?) = viewModelScope.launch {
        if (eKey == null) return@launch
        _state.update { it.copy(isLoading = true) }
        // A key given to init means an edit: the update interactor gets both the stored original
        // and the new key, otherwise the new key is added.
        val result = if (this@EkeyDetailComponentViewModel.eKey != null) {
            updateVaultItemInteractor(this@EkeyDetailComponentViewModel.eKey!!, eKey)
        } else {
            addVaultItemInteractor(eKey)
        }
        val newState = when (result) {
            is SyncResult.Success -> _state.value.copy(success = true)
            // Idle is reported as an authentication error.
            SyncResult.Idle -> _state.value.copy(authError = true)
            is SyncResult.UnknownError -> _state.value.copy(error = result.e.toViewError())
        }
        // The outcome and the end of loading are published in a single update
        _state.update { newState.copy(isLoading = false) }
    }


    /**
     * Each onValidKey call sets one of success, authError or error on top of the previous values.
     */
    data class State(val isLoading: Boolean = false, val authError: Boolean = false, val success: Boolean = false, val error: ViewError? = null)
}
