package dk.torberel.app.presentation.ui.home.screens

// Shows the error for a failed installed channel list fetch
internal class InstalledChannelsErrorUpdate {

    fun HomePresenterView.perform() {
        // Unlike InstalledChannelsUpdate, this never clears the installed channels loading flag
        // itself.
        showInstalledChannelsError()
    }
}
