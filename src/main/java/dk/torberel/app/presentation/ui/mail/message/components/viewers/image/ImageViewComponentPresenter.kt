/*
 * Chooses the image viewer's source once, in setup. A given URI string goes to the view's loadUri.
 * Otherwise the file name in the app state goes to loadFile. If the state or its file name is
 * null, nothing is loaded.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.image

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ImageViewComponentPresenter(private val appState: AppStateManager) : BasePresenterImpl<ImageViewComponent>(), ImageViewPresenter
{
    override fun setup(uriString: String?)
    {
        if (uriString != null)
        {
            runWithView { loadUri(uriString) }
        }
        else
        {
            appState.state?.currentViewerFileName?.let { filename -> runWithView { loadFile(filename) } }
        }
    }
}
