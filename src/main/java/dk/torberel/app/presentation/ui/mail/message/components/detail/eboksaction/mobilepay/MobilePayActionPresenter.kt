/*
 * Presenter contract: view hookup comes from BaseView, and handleAction takes a confirmed action.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay

import dk.torberel.app.domain.models.message.Action
import dk.taltaren.arch.presentation.base.BaseView

interface MobilePayActionPresenter : BaseView<MobilePayActionView> {
    fun handleAction(action: Action)
}
