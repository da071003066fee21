package dk.torberel.app.presentation.ui.mail.components.sendercarousel

import dk.taltaren.arch.presentation.base.BaseView as a_2

interface SenderCarouselPresenter : a_2<SenderCarouselView> {
}
