package dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Declares nothing beyond a_2, typed to ActionButtonComponentView.
 */
interface ActionButtonComponentPresenter : a_2<ActionButtonComponentView>
