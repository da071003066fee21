package dk.torberel.app.presentation.ui.profile.components.nemsms

interface NemsmsContract
{
    /** The NemSMS screen's presenter: the screen's [NemsmsPresenter] calls, answered by these steps. */
    interface Presenter : NemsmsPresenter
    {
        fun verifyNumber()
        fun loadData()
        fun toggleEditMode()
        fun deleteNumber()

        override fun onRemoveClicked() = deleteNumber()
        override fun onEditRequested() = toggleEditMode()
        override fun onPickContactClicked() = verifyNumber()
        override fun onViewResumed() = loadData()
    }
}
