/*
 * Runs the opening of a message and turns each outcome into a screen change. setup hands the
 * message and an owner id to OpenMessageInteractor and starts it inside launchInScope. The
 * interactor answers through the listener callbacks this presenter registered at construction.
 * Each callback acts on the view through runWithView: it shows an error, shows a component, asks
 * for re-authentication or finishes. The message saved for re-authentication is the only state
 * kept between calls.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.opening

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.domain.models.protocol.ServerError
import dk.torberel.app.mail.domain.interactors.message.OpenMessageInteractor
import dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderComponent
import dk.torberel.app.presentation.ui.mail.message.components.opening.protectedmessage.ProtectedMessageComponent
import dk.torberel.app.presentation.ui.mail.message.components.opening.quarantine.QuarantineComponent
import dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponent
import dk.torberel.app.presentation.ui.mail.message.components.opening.recalled.RecalledComponent
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class MessageOpeningPresenter(
    private val executor: Executor,
    private val openMessageInteractor: OpenMessageInteractor,
    private val appState: AppStateManager,

    ) : BasePresenterImpl<MessageOpeningView>(), MessageOpeningContract, OpenMessageInteractor.OpenMessageListener
{
    // Only onReAuthenticate sets this, and nothing here clears it, so hasMessage stays true from
    // the first re-authentication request onward.
    private var currentMessage: Message? = null

    init {
        // Set presenter as listener in Interactors
        openMessageInteractor.addListener(this)
    }


    // Checks that a message has been stored.
    override fun hasMessage(): Boolean
    {
        return currentMessage != null
    }

    override fun onOpenNgdpMsgError(error: ViewError)
    {
        // Unlike onOpenMessageError, this also turns off the loading indicator before it shows the
        // error.
        runWithView {
            setLoading(false)
            displayError(error)
        }
    }

    override fun trackMessageOpenDone()
    {
        // The signal name is a plain string, so it must match exactly whatever the executor
        // matches it against.
        executor.signal("messageOpenDone")
    }

    override fun setup(msg: Message, id: String?)
    {
        // An explicit id wins. When it is null, the impersonated user's id is used instead, and
        // the owner stays null when there is no state or no impersonation.
        var owner = id
        if (owner == null)
            owner = appState.state?.impersoniateUser?.userId

        launchInScope {
            // Params are set before execute in the same launched block, so this run uses this
            // message and owner.
            openMessageInteractor.setParams(OpenMessageInteractor.OpenMessageParams(msg, owner))
            openMessageInteractor.execute()
        }


    }

    override fun onOpenMessageError(error: ViewError)
    {
        runWithView {
            displayError(error)
        }
    }


    override fun onPrivateSenderWarning(msg: Message)
    {
        // Shows the same component as server code 9100.
        runWithView {
            showComponent(PrivateSenderComponent::class.java)
        }
    }

    override fun onReAuthenticate(loginProviderId: String, msg: Message)
    {
        // Saved before the view is asked to re-authenticate, so hasMessage already returns true
        // during that flow.
        currentMessage = msg
        runWithView {
            reAuthenticate(loginProviderId, msg)
        }
    }

    override fun onOpenMessageDone()
    {
        runWithView {
            finish()
        }
    }

    override fun onOpenMessageServerError(serverError: ServerError)
    {
        // The when has no else branch, so any code not listed here changes nothing on screen.
        when (serverError.code) {
            9100 ->
               runWithView {
                   showComponent(PrivateSenderComponent::class.java)
               }

            12194 ->
                runWithView {
                    // Codes 12194 and 12245 show the same receipt component and differ only in the
                    // flag: false here, true for 12245.
                    showComponent(ReceiptComponent::class.java, false)
                }
            12245 ->
                runWithView {
                    showComponent(ReceiptComponent::class.java, true)
                }


            12260 ->
                runWithView {
                    // Without an impersonated user the plain type is chosen, and with one the
                    // share variant is chosen.
                    if (appState.state?.impersoniateUser == null)
                        setPromulgationType(PromulgationType.ONE_PROMULGATED_MESSAGE)
                    else
                        setPromulgationType(PromulgationType.ONE_PROMULGATED_MESSAGE_SHARE)
                }

            // Quarantine
            9300 -> {
                runWithView {
                    showComponent(QuarantineComponent::class.java)
                }
            }

            // Recalled
            9301 -> {
                runWithView {
                    showComponent(RecalledComponent::class.java)
                }
            }

            // Protected
            9302 -> {
                runWithView {
                    showComponent(ProtectedMessageComponent::class.java)
                }
            }
        }
    }
}
