/*
 * Declares a carousel type with no members beyond BaseView<SenderCarouselView>.
 */
package dk.torberel.app.presentation.ui.mail.components.sendercarousel

import dk.taltaren.arch.presentation.base.BaseView

interface SenderCarouselPresenter : BaseView<SenderCarouselView> {
}
