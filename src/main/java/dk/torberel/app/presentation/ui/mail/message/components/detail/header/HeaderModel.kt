package dk.torberel.app.presentation.ui.mail.message.components.detail.header

import dk.taltaren.arch.presentation.base.BaseView

/**
 * The header's presenter (HeaderComponentPresenter): shows the app state's current message once
 * the header's view exists.
 */
interface HeaderModel : BaseView<HeaderView>
