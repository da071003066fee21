/*
 * Loads vault items for the ekey screen and maps the result onto a view state. With a non-blank
 * master key it fetches items using that key and shows the list, an empty state or an error.
 * Without one it shows the create state. The fetch runs when the view is created and again on each
 * getData call.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.ekey

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.interactors.user.ngdp.VaultItemsInteractor
import dk.torberel.app.domain.managers.EkeyManager
import app.presentation.common.toViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class EkeyContentPresenter(private val getVaultItemsInteractor: VaultItemsInteractor, private val vaultManager: EkeyManager) : BasePresenterImpl<EkeyContentView>(), EkeyContentPresenterContract {

    override fun getData() {
        fetchVaultItems()
    }

    private fun fetchVaultItems() {
        if (!vaultManager.getMasterKey().isNullOrBlank()) {

            runWithView { view ->
                when (val response = getVaultItemsInteractor.fetchVaultItems(vaultManager.getMasterKey())) {
                    SyncResult.Idle -> view.showEmptyState()
                    is SyncResult.Success -> {
                        view.showKeys(response.items)
                    }
                    is SyncResult.UnknownError -> {
                        view.showFetchError(response.e.toViewError())
                    }
                }
            }
        } else runWithView { view -> view.showCreateState(!vaultManager.hasEkeys()) }
    }

    override fun onViewCreated(view: EkeyContentView) {
        super.onViewCreated(view)
        fetchVaultItems()
    }


}
