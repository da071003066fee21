/*
 * Declares the sign action that the fragment's click hands to the presenter implementation.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface SignButtonPresenter : BaseView<SignButtonView>
{
    fun sign(msg: Message)
}
