/*
 * Declares the view that a message-opening flow drives: finishing, a loading flag, a promulgation
 * type, swapping in a fragment class and handing off to a login provider. Each default method
 * below only forwards to one of these calls.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.opening

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.presentation.base.MessageView

interface OpeningMessageView: MessageView
{
    fun finish()
    fun setLoading(loading: Boolean)
    fun showPromulgation(type: PromulgationType)
    fun setOpeningFragment(cls: Class<out BaseFragment>, voluntaryReceipt: Boolean = false)
    fun loginWithProvider(loginProviderId: String, msg: Message)

    // The opening presenter's names for the calls above.
    fun displayError(error: dk.torberel.app.domain.models.local.ViewError) = showError(error)
    // The false default is repeated here so that callers using either name get the same value when
    // they omit it.
    fun showComponent(cls: Class<out BaseFragment>, voluntaryReceipt: Boolean = false) = setOpeningFragment(cls, voluntaryReceipt)
    fun reAuthenticate(loginProviderId: String, msg: Message) = loginWithProvider(loginProviderId, msg)
    fun setPromulgationType(type: PromulgationType) = showPromulgation(type)
}
