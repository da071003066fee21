/*
 * Presenter contract for the image viewer, bound to an ImageViewComponent view.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.image

import dk.taltaren.arch.presentation.base.BaseView

interface ImageViewPresenter : BaseView<ImageViewComponent>
{
    fun setup(uriString: String?)
}
