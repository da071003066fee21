/*
 * Stores whether profiles should be merged in the app-wide verification state, then closes the
 * view.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import logging.DebugLog

class MergeAccountComponentPresenter(
    private val appState: AppStateManager
) : BasePresenterImpl<MergeAccountComponentView>(),
    MergeAccountComponentContract
{
    override fun setMergeStatus(shouldMerge: Boolean)
    {
        // If there is no state or no verification state, nothing is stored, but the view below is
        // still closed.
        appState.state?.verificationState?.let {
            DebugLog.debug("Setting profile merge status to " + shouldMerge)
            it.setShouldMergeProfiles(shouldMerge)
        }
        runAction {
            view ->
            view.close()
        }
    }
}
