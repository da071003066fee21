/*
 * Drives a channel content screen: it asks one of three interactors for the channel's content or
 * link and passes what comes back to the view. It also carries a payment that the page asks to be
 * authorised. The presenter registers itself, or an adapter object for decryption, as the output
 * of each interactor when it is built, so every interactor callback arrives in its own methods. A
 * payment starts in showPayment and then takes one of two paths. On the cipher path,
 * onCipherCreated runs the decrypt, onSuccess follows, and a fingerprint transaction id is
 * requested. On the other path, onAuthResult requests a ticket transaction id. Both paths end in
 * onResponse or in an error turned into a ChannelPaymentResponse. channel and channelPayment are
 * shared state that those requests read, so both must be set before authorisation completes.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web

import android.app.Activity
import config.AppConfig
import dk.torberel.app.domain.interactors.channel.GetChannelContentItemLinkInteractor
import dk.torberel.app.domain.interactors.channel.GetChannelContentLinkInteractor
import dk.torberel.app.domain.interactors.channel.GetChannelWithRefDataInteractor
import dk.torberel.app.domain.interactors.channel.GetTransactionIdInteractor
import dk.torberel.app.domain.interactors.encryption.DecryptUserLoginInfoInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ChannelErrorResponse
import dk.torberel.app.domain.models.channel.ChannelPayment
import dk.torberel.app.domain.models.channel.ChannelPaymentResponse
import dk.torberel.app.domain.models.channel.ChannelResult
import dk.torberel.app.domain.models.channel.sca.TransactionCredentials
import dk.torberel.app.domain.models.channel.sca.TransactionResponse
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.domain.models.login.LoginInfoType
import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.torberel.app.domain.repositories.AppStateRepository
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import javax.crypto.Cipher

/**
 * Implements the presenter contract plus the Output callbacks of four interactors; every call on
 * the view goes through runWithView.
 */
class ChannelContentComponentPresenter(private val getChannelContentLinkInteractor: GetChannelContentLinkInteractor,
                                       private val getChannelContentItemLinkInteractor: GetChannelContentItemLinkInteractor,
                                       private val getChannelWithRefDataInteractor: GetChannelWithRefDataInteractor,
                                       private val decryptUserLoginInfoInteractor: DecryptUserLoginInfoInteractor,
                                       private val getTransactionIdInteractor: GetTransactionIdInteractor,
                                       private val appStateRepository: AppStateRepository,
                                       private val getLoginMethodInteractor: NgdpLoginInteractor,
                                       private val appConfig: AppConfig): BasePresenterImpl<ChannelContentView>(),
        ChannelContentPresenter, GetChannelContentLinkInteractor.Output,
        GetChannelWithRefDataInteractor.Output, GetTransactionIdInteractor.Output, GetChannelContentItemLinkInteractor.Output{

    /**
     * Set by openChannelItem; its id becomes the channel id of each transaction request.
     */
    private var channel: Channel? = null
    /**
     * Stored by showPayment; its reference labels every payment result shown, with an empty string
     * when none is stored, and its sca data is the challenge that transaction requests need.
     */
    private var channelPayment: ChannelPayment? = null
    /**
     * Fetched once at construction and kept; onSuccess writes into its loginState and showPayment
     * reads its settings.
     */
    private var appState: AppState = appStateRepository.getAppState()

    /**
     * Registering here means each later execute call reports back to this presenter rather than to
     * an earlier owner of the interactor.
     */
    init {
        getChannelContentLinkInteractor.setOutput(this)
        getChannelContentItemLinkInteractor.setOutput(this)
        getChannelWithRefDataInteractor.setOutput(this)
        // Its onError would clash with the item link's, so decryption reports through its own object.
        decryptUserLoginInfoInteractor.setOutput(object : DecryptUserLoginInfoInteractor.DecryptCallback {
            override fun onSuccess(loginInfo: LoginInfo) = this@ChannelContentComponentPresenter.onSuccess(loginInfo)
            override fun onError(error: ViewError) = onDecryptError(error)
        })
        getTransactionIdInteractor.setOutput(this)
    }

    /**
     * The channel is stored and shown at once, before any link is fetched, so the view has it even
     * if the fetch fails.
     */
    override fun openChannelItem(channel: Channel, itemId: String?, tag: String?, referenceData: String?, notificationId: String?) {

        // save the channel for later
        setChannel(channel)

        // show the channel
        runWithView {
            showChannel(channel)
        }

        // Reference data with a notification id takes priority over an item id and tag; for
        // example itemId "7", tag "a", referenceData "r" and no notification id skips both first
        // branches and falls to the plain link request, which still receives "r".
        if(referenceData != null && notificationId != null)
        {
            // fetch the link using the reference data
            launchInScope {
                getChannelWithRefDataInteractor.setInput(GetChannelWithRefDataInteractor.Input(channel.id, notificationId, referenceData))
                getChannelWithRefDataInteractor.execute()
            }
        }
        else if(itemId != null && tag != null)
        {
            // fetch the link of the given content item
            launchInScope {
                getChannelContentItemLinkInteractor.setInput(GetChannelContentItemLinkInteractor.Input(channel.id, itemId, tag))
                getChannelContentItemLinkInteractor.execute()
            }
        }
        else {
            launchInScope {
                getChannelContentLinkInteractor.setInput(GetChannelContentLinkInteractor.Input(channel.id, referenceData))
                getChannelContentLinkInteractor.execute()
            }
        }
    }

    /**
     * The listener is installed before execute so the status reported by this run reaches it; both
     * method outcomes show the login form.
     */
    override fun onLoginRetry() {
        getLoginMethodInteractor.setStatusListener(object : NgdpLoginInteractor.StatusListener {
            override fun onLoginStatusChanged(useNgdpLogin: NgdpAndLoginStatus) {
                if (useNgdpLogin.method.lowercase() == "mitid")
                    runWithView {
                        showLoginForm()
                    }
                else runWithView {
                    showLoginForm()
                }
            }
        })
        launchInScope {
            getLoginMethodInteractor.execute()
        }
    }

    fun setChannel(channel: Channel?)
    {
        this.channel = channel
    }


    override fun getChannel(): Channel? = channel

    override fun isEnabled() = appConfig.isFeatureFlagEnabled

    /**
     * Loading is shown before decryption starts; the outcome arrives in onSuccess or
     * onDecryptError through the adapter registered in init.
     */
    override fun onCipherCreated(cipher: Cipher) {
        showLoading(true)
        launchInScope {
            decryptUserLoginInfoInteractor.setCipherInput(DecryptUserLoginInfoInteractor.CipherHolder(cipher))
            decryptUserLoginInfoInteractor.execute()
        }
    }

    private fun showLoading(loading: Boolean)
    {
        runWithView {
            setLoading(loading)
        }
    }


    /**
     * Storing data first lets later results and onPayClicked reuse its reference and challenge; a
     * missing settings object counts as no fingerprint.
     */
    override fun showPayment(data: ChannelPayment) {
        channelPayment = data
        runWithView {
            showFingerprintLogin(appState.currentSettings?.hasFingerprint ?: false, data.sca?.message)
        }
    }

    fun fingerPrintError() {
        runWithView {
            showPaymentResult(ChannelPaymentResponse(channelPayment?.reference ?: "", ChannelResult.ERROR, ChannelErrorResponse("test3", "description3")))
        }
    }

    // The pay button offers the authorisation of the payment the page asked for again.
    override fun onPayClicked() {
        channelPayment?.let { showPayment(it) }
    }

    /**
     * Reached from onAuthResult when the authorisation activity returns RESULT_CANCELED.
     */
    fun verificationCancled()
    {
        runWithView {
            showPaymentResult(ChannelPaymentResponse(channelPayment?.reference ?: "", ChannelResult.CANCELLED, ChannelErrorResponse("test4", "description4")))
        }
    }

    /**
     * Copies the decrypted login into the app's login state and then asks for a transaction id
     * using the user's credentials.
     */
    fun onSuccess(loginInfo: LoginInfo) {
        // The EMAIL type maps to "email" and any other type maps to "cpr".
        val loginProvider = if (loginInfo.type == LoginInfoType.EMAIL) "email" else "cpr"
        val loginState = appState.loginState
        // With no login state nothing is copied and no transaction id is requested, so no payment
        // result follows.
        loginState?.let {
            it.userName = loginInfo.socialSecurity
            it.userPassWord = loginInfo.password
            it.userLoginProviderId = loginProvider
            it.activationCode = loginInfo.actvationCode

            // Missing credentials become empty strings; a user id that does not parse, such as
            // "12a", is passed as null.
            getFingerPrintTransactionId(TransactionCredentials(loginInfo.socialSecurity.orEmpty(), loginInfo.password.orEmpty(), null, null), loginInfo.userId?.toIntOrNull())
        }
    }

    /**
     * The response's success flag alone decides the result, so a failed response without an error
     * object is shown as ERROR with no error details.
     */
    override fun onResponse(response: TransactionResponse) {
        // map the transaction result and error to a ChannelPaymentResponse for the view
        val result: ChannelResult = if(response.resultSuccess) ChannelResult.SUCCESS else ChannelResult.ERROR
        // A numeric code such as 42 becomes "42"; with no code the error keeps only its
        // description.
        val err: ChannelErrorResponse? = if(response.error != null) ChannelErrorResponse(response.error?.code?.toString(), response.error?.description) else null

        runWithView {
            showPaymentResult(ChannelPaymentResponse(channelPayment?.reference ?: "", result, err))
        }
    }

    override fun onContentLinkError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }

    /**
     * The interactor's error is not forwarded; the view gets a generic ERROR result with code "1".
     */
    override fun onTransactionIdError(error: ViewError) {
        runWithView {
            showPaymentResult(ChannelPaymentResponse(channelPayment?.reference ?: "", ChannelResult.ERROR, ChannelErrorResponse("1", "Unknown error")))
        }
    }

    override fun onError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }

    override fun onChannelWithRefDataError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }

    /**
     * A failed decrypt is reported as a CANCELLED payment, not as an error.
     */
    fun onDecryptError(error: ViewError) {
        runWithView {
            showPaymentResult(ChannelPaymentResponse(channelPayment?.reference ?: "", ChannelResult.CANCELLED, null))
        }
    }

    override fun onContent(content: String)
    {
        runWithView {
            showContent(content)
        }
    }

    override fun onContentLink(content: String)
    {
        runWithView {
            showWebContent(content)
        }
    }

    /**
     * Null content returns from the view block, so the view is left unchanged.
     */
    override fun onContentLoaded(content: String?)
    {
        runWithView {
            showWebContent(content ?: return@runWithView)
        }
    }

    override fun onAuthResult(resultCode: Int, ticket: String)
    {
        // Result codes other than OK and CANCELED are ignored.
        when(resultCode)
        {
            Activity.RESULT_OK -> getNemIdTransactionId(ticket)
            Activity.RESULT_CANCELED -> verificationCancled()
        }
    }

    /**
     * Ticket path: the request carries the ticket and no credentials or user id.
     */
    private fun getNemIdTransactionId(ticket: String?)
    {

        launchInScope {
            // The channel id is turned into text for the request input.
            val channelId = getChannel()?.id.toString()
            // Without a stored payment or its sca data the request is skipped and no payment
            // result reaches the view.
            val challenge = channelPayment?.sca?.data ?: return@launchInScope
            val reference = channelPayment?.reference ?: return@launchInScope

            getTransactionIdInteractor.setInput(GetTransactionIdInteractor.Input(channelId, null, ticket, challenge, null, reference))
            getTransactionIdInteractor.execute()
        }
    }


    /**
     * Fingerprint path: the request carries the credentials and user id and no ticket; its input
     * is otherwise built like the ticket path's.
     */
    private fun getFingerPrintTransactionId(credentials: TransactionCredentials, userId: Int?)
    {
        launchInScope {
            val channelId = getChannel()?.id.toString()
            val challenge = channelPayment?.sca?.data ?: return@launchInScope
            val reference = channelPayment?.reference ?: return@launchInScope

            getTransactionIdInteractor.setInput(GetTransactionIdInteractor.Input(channelId, credentials, null, challenge, userId, reference))
            getTransactionIdInteractor.execute()
        }
    }
}
