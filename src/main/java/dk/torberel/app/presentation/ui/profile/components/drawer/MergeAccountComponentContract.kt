package dk.torberel.app.presentation.ui.profile.components.drawer

/**
 * Contract of another version's merge-account step; MergeAccountComponentPresenter is its presenter.
 */
interface MergeAccountComponentContract
{
    fun setMergeStatus(shouldMerge: Boolean)
}
