/*
 * Routes campaign actions from a web view to the matching interactor and turns the interactors'
 * callbacks into view navigation. User actions arrive through onCampaignAction, while
 * onCampaignState replays a type with skip or register turned off. Each interactor call runs
 * inside launchInScope, and its result comes back through a listener method this presenter
 * implements. Several success paths lead into registerCampaign, whose interactor reports back
 * through onCampaignState and onStateDone. The only mutable state is awaitingRegistration, set on
 * the wallet path and read in onStateDone to choose between closing the view and opening main.
 */
package dk.torberel.app.presentation.ui.campaign.components

import config.AppConfig
import dk.torberel.app.domain.interactors.campaign.CampaignConfirmInteractor
import dk.torberel.app.domain.interactors.campaign.CampaignStateInteractor
import dk.torberel.app.domain.interactors.campaign.DeleteEmailsCampaignInteractor
import dk.torberel.app.domain.interactors.campaign.RegisterCampaignInteractor
import dk.torberel.app.domain.interactors.campaign.RegisterTermsOfUseInteractor
import dk.torberel.app.domain.interactors.user.ngdp.ConsentCampaignInteractor
import dk.torberel.app.domain.managers.NotificationChannelStore
import dk.torberel.app.domain.models.campaign.CampaignType
import dk.torberel.app.domain.models.notification.ChannelData
import dk.torberel.app.senders.interactors.register.RegisterAllPrivateSendersInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class CampaignWebViewPresenter(
    private val campaignStateInteractor: CampaignStateInteractor,
    private val appConfig: AppConfig,
    private val registerNgdpConsentInteractor: ConsentCampaignInteractor,
    private val registerAllPrivateSendersInteractor: RegisterAllPrivateSendersInteractor,
    private val registerAddressLookupInteractor: RegisterCampaignInteractor,
    private val registerTermsOfUseInteractor: RegisterTermsOfUseInteractor,
    private val deleteEmailsCampaignInteractor: DeleteEmailsCampaignInteractor,
    private val registerNewsLetterInteractor: CampaignConfirmInteractor,
    private val deeplinkRepository: NotificationChannelStore
) :
    BasePresenterImpl<CampaignWebViewView>(), CampaignWebViewContract, CampaignStateInteractor.StateCallback,
    ConsentCampaignInteractor.ConsentResultListener, RegisterCampaignInteractor.RegisterCallback,
    RegisterTermsOfUseInteractor.Output, RegisterAllPrivateSendersInteractor.RegisterAllPrivateSendersListener, CampaignConfirmInteractor.Output {
    // Set while a wallet campaign registration is pending, so the state callback closes the view
    private var awaitingRegistration = false

    /**
     * Registers this presenter as the listener of six interactors, so their callbacks land in the
     * overrides below; the delete-emails interactor is left out because its outcome is the value
     * returned from invoke.
     */
    init {
        this.campaignStateInteractor.output = this
        this.registerNgdpConsentInteractor.setListener(this)
        this.registerAllPrivateSendersInteractor.setOutput(this)
        this.registerAddressLookupInteractor.setCallback(this)
        this.registerTermsOfUseInteractor.setOutput(this)
        this.registerNewsLetterInteractor.setOutput(this)
    }

    private fun goToMain() {
        runWithView {
            openMain()
        }
    }

    /**
     * Tells the view true before the interactor runs and false only if it fails; a null campaignId
     * leaves the coroutine before the view is touched at all.
     */
    private fun deleteEmailsCopy(campaignId: String?, skip: Boolean) {
        launchInScope {
            campaignId ?: return@launchInScope
            runWithView {
                showDeleteEmailsCopyResult(true)
            }
            val result =
                deleteEmailsCampaignInteractor.invoke(
                    campaignId,
                    skip
                )
            // A Kotlin Result is either success or failure, so exactly one of these two branches
            // runs.
            if (result.isSuccess) {
                goToMain()
            }
            if (result.exceptionOrNull() != null) {
                runWithView {
                    showDeleteEmailsCopyResult(false)
                }
            }
        }
    }

    private fun registerAddressLookup(
        success: Boolean,
        campaingId: String?
    ) {
        launchInScope {
            registerAddressLookupInteractor.setInput(RegisterCampaignInteractor.RegisterInput(success, campaingId))
            registerAddressLookupInteractor.execute()
        }
    }

    private fun registerAllPrivateSenders(
        campaingId: String?
    ) {
        launchInScope {
            registerAllPrivateSendersInteractor.input = RegisterAllPrivateSendersInteractor.Input(campaingId)
            registerAllPrivateSendersInteractor.execute()
        }
    }

    /**
     * Input is stored on the shared interactor, so it is assigned immediately before execute
     * inside the same coroutine.
     */
    private fun registerCampaign(id: String?, skip: Boolean) {
        launchInScope {
            campaignStateInteractor.input = CampaignStateInteractor.Input(id, skip)
            campaignStateInteractor.execute()
        }
    }

    private fun registerCprAddressConsent() {
        runWithView {
            showCprAddressConsent()
        }
    }

    private fun registerCampaignById(id: String?) {
        registerCampaign(id = id, skip = false)
    }

    private fun registerNewsLetter(campaignId: String?) {
        launchInScope {
            registerNewsLetterInteractor.setInput(CampaignConfirmInteractor.Input(campaignId))
            registerNewsLetterInteractor.execute()
        }
    }

    private fun registerNgdpConsentCampaign(
        register: Boolean,
        campaignId: String?
    ) {
        registerNgdpConsent(
            campaignId = campaignId,
            register = register
        )
    }

    /**
     * When skip is false, a deep-link reference is saved before registering: for
     * "<prefix>://channels/42?reference=abc" it saves channel 42 with reference "abc", while a
     * reference containing "http" is saved as the push token instead; with skip true or a null
     * reference, it only registers.
     */
    private fun handleChannelReference(
        id: String?,
        skip: Boolean,
        reference: String?
    ) {
        if (!skip) {
            val base = getBrandPrefix()
            // The prefix depends on the configured country, so a channel link for another
            // country's prefix falls through to the http check.
            if (reference?.startsWith("$base://channels") == true) {
                // Fallback channel id when the reference has no parsable id
                var channelId = -999

                try {
                    // Takes the text between "channels/" and the first "?"; for "news?x" toInt
                    // throws, the exception is swallowed and the fallback id is kept.
                    channelId = reference.substringAfter(delimiter = "$base://channels/").substringBefore(delimiter = "?")
                        .toInt()
                } catch (e: Exception) {
                }

                val channelReference =
                    if (reference.contains("reference=")) {
                        // Everything after the first "reference=" is kept, including any
                        // parameters that follow it.
                        reference.substringAfter(delimiter = "reference=")
                    } else {
                        null
                    }
                deeplinkRepository.getChannelData().save(ChannelData(channelId, channelReference))
            } else
                if (reference?.contains("http") == true) {
                    deeplinkRepository.getPushToken().save(reference)
                }
        }
        registerCampaign(id, skip)
    }

    /**
     * Success registers the campaign with skip false, the same as an ordinary action.
     */
    override fun onRegisterAllPrivateSendersResult(success: Boolean, campaingId: String?) {
        if (success) {
            registerCampaign(campaingId, false)
        } else {
            showError()
        }
    }

    /**
     * Reached with register true from a user action and false from the campaign-state path.
     */
    fun registerNgdpConsent(campaignId: String?, register: Boolean) {
        launchInScope {
            registerNgdpConsentInteractor.setInput(ConsentCampaignInteractor.ConsentInput(register, campaignId))
            registerNgdpConsentInteractor.execute()
        }
    }

    /**
     * Address-lookup outcome; success opens main, and any failure shows the generic error.
     */
    override fun onRegisterResult(
        success: Boolean,
        campaingId: String?,
        skip: Boolean
    ) {
        if (success) {
            goToMain()
        } else {
            showError()
        }
    }

    private fun registerTerms(
        register: Boolean,
        campaignId: String?
    ) {
        launchInScope {
            registerTermsOfUseInteractor.setInput(
                RegisterTermsOfUseInteractor.Input(
                    register = register,
                    campaingId = campaignId
                )
            )
            registerTermsOfUseInteractor.execute()
        }
    }

    /**
     * A true result registers the terms at once; false shows the terms screen, and acceptance
     * comes back through onTermsAccepted, which registers with register false.
     */
    private fun handleTermsResult(
        success: Boolean,
        campaingId: String?
    ) {
        if (success) {
            registerTerms(register = success, campaignId = campaingId)
        } else {
            runWithView {
                showTermsOfUse(campaingId)
            }
        }
    }

    /**
     * The flag is set before the null check, so with a null id the view closes and the flag stays
     * true until the next state callback clears it.
     */
    private fun handleWalletCampaign(campaignId: String?) {
        awaitingRegistration = true
        if (campaignId == null) {
            runWithView {
                closeView()
            }
            return
        }
        registerCampaign(id = campaignId, skip = false)
    }

    private fun showError() {
        runWithView {
            displayError()
        }
    }

    /**
     * Denmark and Norway get their own prefix; any other configuration falls through to the third.
     */
    private fun getBrandPrefix() = when {
        appConfig.isDenmark() -> "eboksdk"
        appConfig.isNorway() -> "eboksno"
        else -> "eboksse"
    }

    /**
     * Clearing the flag first means an onStateDone that follows opens main instead of closing the
     * view.
     */
    override fun onCampaignState(campaignId: String?, type: CampaignType?) {
        awaitingRegistration = false
        when (type) {
            null -> goToMain()
            CampaignType.PrivateRegisterAll -> registerCampaign(id = campaignId, skip = true)
            CampaignType.SeeMore -> handleChannelReference(campaignId, true, null)
            CampaignType.Download -> handleChannelReference(campaignId, true, null)
            CampaignType.NgDP -> registerNgdpConsentCampaign(false, campaignId)
            CampaignType.Wallet -> registerCampaign(id = campaignId, skip = true)
            CampaignType.Information -> goToMain()
            CampaignType.AddressLookup -> registerAddressLookup(false, campaignId)
            CampaignType.CprAddressConsent -> registerCprAddressConsent()
            CampaignType.TermsOfUse -> handleTermsResult(false, campaignId)
            CampaignType.PublicDeleteMail -> deleteEmailsCopy(campaignId, skip = true)
            // Requires a non-null id; like most types here, it re-registers with skip true, so
            // handleChannelReference and similar paths ignore the reference.
            CampaignType.Newsletter -> registerCampaign(id = campaignId!!, skip = true)
        }
    }

    /**
     * One of two onResult overloads, told apart by parameter list; both end the flow the same way.
     */
    override fun onResult(success: Boolean, campaingId: String?, skip: Boolean) {
        if (success) {
            goToMain()
        } else {
            showError()
        }
    }

    /**
     * Passes the interactor's skip through unchanged, so a consent from the state path registers
     * with skip true.
     */
    override fun onConsentResult(success: Boolean, campaingId: String?, skip: Boolean) {
        if (success) {
            registerCampaign(campaingId, skip)
        } else {
            showError()
        }
    }

    /**
     * User-action entry point; each type mirrors its onCampaignState branch but with skip false or
     * register true, and a null type does nothing.
     */
    override fun onCampaignAction(type: CampaignType?, reference: String?, campaignId: String?) {
        when (type) {
            null -> {
                /* NOP */
            }
            CampaignType.PrivateRegisterAll -> registerAllPrivateSenders(campaignId)
            CampaignType.SeeMore -> handleChannelReference(campaignId, false, reference)
            CampaignType.Download -> handleChannelReference(campaignId, false, reference)
            CampaignType.NgDP -> registerNgdpConsentCampaign(true, campaignId)
            CampaignType.Wallet -> handleWalletCampaign(campaignId)
            CampaignType.Information -> registerCampaignById(campaignId)
            CampaignType.AddressLookup -> registerAddressLookup(true, campaignId)
            CampaignType.CprAddressConsent -> registerCprAddressConsent()
            CampaignType.TermsOfUse -> handleTermsResult(true, campaignId)
            // The view decides what happens next; the deletion itself starts from
            // onDeleteEmailsCopyRequested with skip false.
            CampaignType.PublicDeleteMail -> runWithView { handleRegisterBtnClicked(campaignId) }
            CampaignType.Newsletter -> registerNewsLetter(campaignId!!)
        }
    }

    /**
     * Register false here matches the state-path call, unlike the direct success path in
     * handleTermsResult.
     */
    override fun onTermsAccepted(campaignId: String?) {
        registerTerms(false, campaignId)
    }

    override fun onResult(success: Boolean, campaignId: String) {
        if (success) {
            goToMain()
        } else {
            showError()
        }
    }

    /**
     * The view closes only when a wallet registration is pending and succeeded; every other
     * combination, including a failed wallet registration, clears the flag and opens main.
     */
    override fun onStateDone(success: Boolean) {
        if (awaitingRegistration && success) {
            awaitingRegistration = false
            runWithView {
                closeView()
            }
        } else {
            awaitingRegistration = false
            goToMain()
        }
    }

    override fun onDeleteEmailsCopyRequested(campaignId: String?) {
        deleteEmailsCopy(campaignId, skip = false)
    }
}
