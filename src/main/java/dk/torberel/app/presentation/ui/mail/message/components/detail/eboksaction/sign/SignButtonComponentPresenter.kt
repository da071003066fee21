/*
 * Forwards a sign request for a message straight to the attached view through runWithView, with no
 * checks of its own.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SignButtonComponentPresenter : BasePresenterImpl<SignButtonView>(), SignButtonPresenter
{
    override fun sign(msg: Message)
    {
        runWithView { it.openSignActivity(msg) }
    }
}
