/*
 * Removes an e-key through RemoveEkeyInteractor inside launchInScope and turns the SyncResult into
 * one view callback: Success calls onRemoveSuccess, Idle calls onRemoveFailure, and UnknownError
 * shows its exception converted by toViewError.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.open

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.interactors.ekey.RemoveEkeyInteractor
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import app.presentation.common.toViewError

class EkeyOpenItemComponentPresenter(
    private val removeEkeyInteractor: RemoveEkeyInteractor,
) : BasePresenterImpl<EkeyOpenItemView>(), EkeyOpenItemComponent {

    override fun removeKey(item: BaseEkey) {
        launchInScope {
            // The when covers the three SyncResult cases shown here, and Idle counts as a failed
            // removal rather than as pending work.
            when(val result = removeEkeyInteractor(item)) {
                is SyncResult.Success -> runWithView {
                    it.onRemoveSuccess()
                }
                SyncResult.Idle -> runWithView {
                    it.onRemoveFailure()
                }
                is SyncResult.UnknownError -> runWithView {
                    it.showError(result.e.toViewError())
                }
            }
        }
    }
}
