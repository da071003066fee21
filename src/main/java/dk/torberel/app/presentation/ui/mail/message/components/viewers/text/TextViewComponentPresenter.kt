package dk.torberel.app.presentation.ui.mail.message.components.viewers.text

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class TextViewComponentPresenter(private val appState: AppStateManager) : BasePresenterImpl<TextView>(),
    TextViewPresenter {
    // Opens the given uri, or falls back to the current viewer file from the app state
    override fun setup(uriString: String?)
    {
        if (uriString != null) {
            runAction {
                openUri(uriString)
            }
        }
        else {
            // With no app state or no currentViewerFileName, neither openUri nor openFile is
            // called, so setup(null) opens nothing.
            appState.getState()?.let {
                it.currentViewerFileName?.let { filename ->
                    runAction {
                        openFile(filename)
                    }
                }
            }
        }
    }
}
