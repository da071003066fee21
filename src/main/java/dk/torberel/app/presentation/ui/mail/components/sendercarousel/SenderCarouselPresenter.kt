package dk.torberel.app.presentation.ui.mail.components.sendercarousel

import dk.taltaren.arch.presentation.base.a_2

interface SenderCarouselPresenter : a_2<SenderCarouselView> {
}
