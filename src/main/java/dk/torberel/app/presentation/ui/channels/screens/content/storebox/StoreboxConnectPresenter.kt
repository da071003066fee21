/*
 * Runs the two steps of linking a Storebox account. login sends the credentials and, when an
 * account is found, keeps the returned code as the link id. submitCode then sends that id with the
 * code the user entered. Each step turns progress on before it runs, and every callback, success
 * or error, turns it off.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox

import dk.torberel.app.domain.interactors.storebox.LinkStoreboxInteractor
import dk.torberel.app.domain.interactors.storebox.ReceiptCodeInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Links the user's Storebox account: the account's e-mail and mobile ask Storebox for a code, and
 * the code the user then enters activates the link.
 */
class StoreboxConnectPresenter(
    private val linkInteractor: LinkStoreboxInteractor,
    private val confirmInteractor: ReceiptCodeInteractor
) : BasePresenterImpl<StoreboxConnectView>(), StoreboxConnectPresenterContract, LinkStoreboxInteractor.LinkStoreboxCallback, ReceiptCodeInteractor.Callback {
    /**
     * Null until a link result returns a code; submitCode is ignored while it is null.
     */
    private var linkId: String? = null

    init {
        linkInteractor.setOutput(this)
        confirmInteractor.setCallback(this)
    }

    override fun login(email: String?, password: String?) {
        runWithView {
            it.hideKeyboard()
            it.showProgress(true)
        }
        // Null fields are sent as empty strings rather than stopping the request.
        linkInteractor.setInput(LinkStoreboxInteractor.Input(email.orEmpty(), password.orEmpty()))
        launchInScope { linkInteractor.run() }
    }

    override fun onLinkResult(found: Boolean, returnCode: String?) = runWithView {
        it.showProgress(false)
        // Overwritten on every result, so a failed retry that returns no code clears the id from
        // an earlier success.
        linkId = returnCode
        if (found && returnCode != null) it.showCodeSent() else it.showInvalidCode()
    }

    override fun submitCode(code: String) {
        val id = linkId ?: return
        runWithView { it.showProgress(true) }
        confirmInteractor.setInput(ReceiptCodeInteractor.Input(id, code))
        launchInScope { confirmInteractor.run() }
    }

    override fun onResult(result: Boolean) = runWithView {
        it.showProgress(false)
        if (result) it.showSuccess() else it.showInvalidCode()
    }

    override fun onError(error: ViewError) = runWithView {
        it.showProgress(false)
        it.showError(error)
    }

    override fun cancel() = runWithView { it.finish() }
}
