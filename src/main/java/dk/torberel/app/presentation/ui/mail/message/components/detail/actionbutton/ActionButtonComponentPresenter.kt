package dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton

import dk.taltaren.arch.presentation.base.BaseView

/**
 * Declares nothing beyond BaseView, typed to ActionButtonComponentView.
 */
interface ActionButtonComponentPresenter : BaseView<ActionButtonComponentView>
