/*
 * Empty presenter over any view type that also implements OverlayView.
 */
package dk.torberel.app.presentation.ui.overlay.screens

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class OverlayPresenter: BasePresenterImpl<Any>(), OverlayView {

}
