/*
 * Shows one campaign's HTML in a web view with a primary button and a skip button, whose labels
 * and skip visibility depend on the campaign type, and forwards taps on them to an injected
 * presenter. The campaign's content, type, reference and id are passed as fragment arguments by
 * newInstance and read lazily. The presenter is attached in onViewCreated before the click
 * listeners are bound. It then calls back through the view methods to toggle loading, show an
 * error or a dialog, or end the flow. In the wallet case, showWalletActivation sorts the issued
 * credentials into age and non-age ones and routes to either a login screen or the main screen
 * with auto-start issuance extras.
 */
package dk.torberel.app.presentation.ui.campaign.components

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import config.AppConfig
import logging.Logger
import app.presentation.common.showMessage
import app.resources.ResourceIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.viewbinding.viewBinding
import dk.torberel.app.databinding.FragmentCampaignWebViewBinding
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.domain.models.campaign.CampaignType
import dk.torberel.app.injection.WalletClient
import dk.torberel.app.presentation.base.getTranslation
import dk.torberel.app.presentation.ui.campaign.screens.CampaignActivity
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import dk.torberel.feature.wallet.issuance.IssuanceScope
import app.di.LayoutIds
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CampaignWebViewFragment: CampaignComponentFragmentBase(LayoutIds.fragmentCampaignWebView), CampaignWebViewView {

    private val binding: FragmentCampaignWebViewBinding by viewBinding(FragmentCampaignWebViewBinding::bind)

    @Inject
    lateinit var presenter: CampaignWebViewContract

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var digstAccessTokenManager: DigstAccessTokenManager

    @Inject
    lateinit var walletClient: WalletClient

    /**
     * Read from the arguments on first use, so this must not be touched before newInstance has set
     * them; a missing key yields null.
     */
    private val htmlData: String? by lazy {
        getHtmlDataArgument(this)
    }

    private val referenceData: String? by lazy {
        getReferenceDataArgument(this)
    }

    private val campaignId: String? by lazy {
        getCampaignIdArgument(this)
    }

    private val campaignType: CampaignType? by lazy {
        getCampaignTypeArgument(this)
    }

    companion object {
        const val CAMPAIGN_TYPE_KEY = "campaignType"
        const val HTML_DATA_KEY = "htmlData"
        const val CAMPAIGN_ID_KEY = "campaignId"
        const val REFERENCE_DATA_KEY = "referenceData"

        /**
         * A null campaign still produces a valid fragment whose four arguments are all null, so
         * the page loads empty and both button labels become empty strings.
         */
        fun newInstance(campaign: Campaign?) =
            CampaignWebViewFragment().apply { arguments = Bundle().apply { putString(HTML_DATA_KEY, campaign?.content)
                putSerializable(CAMPAIGN_TYPE_KEY, campaign?.type)
                putString(REFERENCE_DATA_KEY, campaign?.reference)
                putString(CAMPAIGN_ID_KEY, campaign?.id)
            }
            }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before setupViews binds the listeners, so any click reaches a presenter that
        // already has its view.
        presenter.attachView(this)
        loadHtmlContent()
        setupViews()
    }

    override fun setLoading(value: Boolean) = applyLoadingState(value)

    private fun setupViews(){
        bindButtonTexts()
        bindClickListeners()
    }

    private fun getHtmlDataArgument(fragment: CampaignWebViewFragment): String? {
        return fragment.arguments?.getString(HTML_DATA_KEY)
    }

    private fun getReferenceDataArgument(fragment: CampaignWebViewFragment): String? {
        return fragment.arguments?.getString(REFERENCE_DATA_KEY)
    }

    private fun getCampaignIdArgument(fragment: CampaignWebViewFragment): String? {
        return fragment.arguments?.getString(CAMPAIGN_ID_KEY)
    }

    private fun getCampaignTypeArgument(fragment: CampaignWebViewFragment): CampaignType? {
        return fragment.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(CAMPAIGN_TYPE_KEY, CampaignType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(CAMPAIGN_TYPE_KEY) as CampaignType?
            }
        }
    }

    // Reads the credential type reflectively, falling back to the SD-JWT VC payload
    private fun resolveCredentialType(document: Any): String? {
        // The getters are tried in this order and the first one returning a non-blank String wins.
        // A getter that is missing, throws, or returns a non-String counts as blank.
        val candidateMethods = listOf(
            "getDocumentType",
            "getDocType",
            "getCredentialType",
            "getDocumentConfigurationIdentifier",
            "getFormat"
        )

        for (methodName in candidateMethods) {
            val type = try {
                (document.javaClass.getMethod(methodName).invoke(document) as? String)
                    ?.takeIf { it.isNotBlank() }
            } catch (_: Exception) {
                null
            }
            if (!type.isNullOrBlank()) {
                return type
            }
        }

        // Reached only when no getter gave a type. A missing getSdJwtVc, or any exception, yields
        // null.
        return try {
            val sdJwtVc =
                (document.javaClass.getMethod("getSdJwtVc").invoke(document) as? String)
                    ?: return null

            when {
                // The longer name is tested first because "AgeCredential" is a substring of it; in
                // the reverse order an anonymous credential would be reported as plain
                // "AgeCredential".
                sdJwtVc.contains("AnonymousAgeCredential", ignoreCase = true) -> "AnonymousAgeCredential"
                sdJwtVc.contains("AgeCredential", ignoreCase = true) -> "AgeCredential"
                else -> null
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun bindButtonTexts() = with(binding) {
        // A null type, which occurs when newInstance got a null campaign, leaves the primary
        // button with an empty label.
        button.text = when(campaignType){
            CampaignType.Information -> Translation.campaigns.informationBtnText
            CampaignType.NgDP -> Translation.campaigns.ngdpBtnText
            CampaignType.Wallet -> getTranslation(ResourceIds.walletBtnText).orEmpty()
            CampaignType.SeeMore -> Translation.campaigns.seeMoreBtnText
            CampaignType.PrivateRegisterAll -> Translation.campaigns.privateRegisterAlleBtnText
            CampaignType.TermsOfUse -> Translation.campaigns.termsConsentAcceptBtn
            CampaignType.AddressLookup -> Translation.campaigns.addressLookupConsentAcceptBtn
            CampaignType.PublicDeleteMail -> Translation.campaigns.deleteMailCopiesAcceptBtn
            CampaignType.Newsletter -> Translation.campaigns.newsLetterBtnText
            // Download is the only type whose label is a fixed literal rather than a translation.
            CampaignType.Download -> "Download"
            CampaignType.CprAddressConsent -> Translation.campaigns.cprAddressLookupConsentAcceptBtn
            null -> ""
        }

        registerSkipBtn.text = when(campaignType){
            CampaignType.CprAddressConsent -> ""
            CampaignType.Information -> Translation.campaigns.informationSkipBtnText
            CampaignType.NgDP -> Translation.campaigns.ngdpSkipBtnText
            CampaignType.Wallet -> getTranslation(ResourceIds.walletSkipBtnText).orEmpty()
            CampaignType.SeeMore -> Translation.campaigns.seeMoreSkipBtnText
            CampaignType.PrivateRegisterAll -> Translation.campaigns.privateRegisterAllSkipBtnText
            CampaignType.TermsOfUse -> Translation.campaigns.termsSkipBtn
            CampaignType.AddressLookup -> Translation.campaigns.addressLookupSkipBtn
            CampaignType.PublicDeleteMail -> Translation.campaigns.deleteMailCopiesSkipBtnText
            CampaignType.Newsletter -> Translation.campaigns.newsLetterSkipBtnText
            // Download reuses the See More skip label.
            CampaignType.Download -> Translation.campaigns.seeMoreSkipBtnText
            null -> ""
        }

        // Only Information and CprAddressConsent hide the skip button. A null type falls into the
        // else branch, so the button stays visible but with an empty label.
        registerSkipBtn.isVisible = when (campaignType) {
            CampaignType.Information, CampaignType.CprAddressConsent -> false
            else -> true
        }
    }

    /**
     * With a null base URL the HTML is loaded as data with no origin, and a null htmlData renders
     * an empty page.
     */
    private fun loadHtmlContent() = binding.webView.loadDataWithBaseURL(null, htmlData.orEmpty(), "text/html", "UTF-8", null)

    private fun bindClickListeners() = with(binding) {
        // Skip/close button
        registerSkipBtn.setOnClickListener {
            // The skip and accept actions pass their arguments to the presenter in different
            // orders, so check the parameter order when changing either call.
            presenter.onSkipClicked(campaignId, campaignType)
        }

        // Accept/primary action button
        button.setOnClickListener {
            presenter.onAcceptClicked(campaignType, referenceData, campaignId)
        }
    }

    /**
     * Ids that already name an age credential are accepted without touching the wallet; any other
     * id is loaded and its type resolved reflectively.
     */
    private suspend fun isAgeCredential(credentialId: String): Boolean {
        if (credentialId.contains("AgeCredential", ignoreCase = true) ||
            credentialId.contains("AnonymousAgeCredential", ignoreCase = true)
        ) {
            return true
        }

        return try {
            // A failed load result becomes false rather than an exception.
            val loadedDocument = walletClient.loadCredential(credentialId).getOrNull() ?: return false
            val credentialType = resolveCredentialType(loadedDocument)
            // Any resolved type containing "age" in any case counts as an age credential.
            credentialType?.contains("age", ignoreCase = true) == true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.instance.logError(e, "Could not resolve credential type for id=%s", credentialId)
            false
        }
    }

    /**
     * Maps the age checks to a scope. An empty list gives BOTH, only age ids give TORBEREL_ID_ONLY,
     * no age ids give AGE_CREDENTIAL_ONLY, and a mix gives null. For example, ids "a" and "b"
     * where only "a" is age give null.
     */
    private suspend fun resolveMissingCredentialVariant(credentialIds: List<String>): IssuanceScope? {
        // isAgeCredential runs once per list entry, duplicates included, and the Set removes
        // repeated ids. In the mixed example from the comment above, foundAge is {"a"}.
        val foundAge = credentialIds.filter { isAgeCredential(it) }.toSet()
        // On an empty list this is true vacuously, which is why the BOTH case is tested first.
        val allAge = credentialIds.all { it in foundAge }
        return when {
            allAge && foundAge.isEmpty() -> IssuanceScope.BOTH
            allAge -> IssuanceScope.TORBEREL_ID_ONLY
            foundAge.isEmpty() -> IssuanceScope.AGE_CREDENTIAL_ONLY
            else -> null
        }
    }

    private fun applyLoadingState(isLoading: Boolean) = with(binding) {
        // Disabling both buttons while loading keeps the presenter from receiving repeat taps
        // mid-request.
        registerSkipBtn.isEnabled = !isLoading
        button.isEnabled = !isLoading
        progressBar.isVisible = isLoading
    }

    override fun showUnknownError() {
        showMessage(Translation.error.unknownError)
    }

    override fun showWalletActivation() {
        // Tied to the view's lifecycle scope, so the work is cancelled if the view is destroyed
        // before routing finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val issuedCredentials = try {
                walletClient.getIssuedCredentials()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.instance.logError(e, "Failed to load issued wallet credentials for campaign flow")
                // A failed lookup is treated as no issued credentials, which resolves to
                // IssuanceScope.BOTH.
                emptyList()
            }

            val missingVariant = resolveMissingCredentialVariant(issuedCredentials)
            // Login is forced only when a variant is missing, issuance is enabled, and no Digst
            // token is stored. In every other case control goes on to the main screen.
            if (missingVariant != null && appConfig.isWalletIssuanceEnabled()) {
                val hasDigstToken = !digstAccessTokenManager.getStoredAccessToken().isNullOrBlank()
                if (!hasDigstToken) {
                    val intent = Intent(context, NgdpLoginActivity::class.java)
                    // The login activity receives only the variant name, not the auto-start flag.
                    intent.putExtra("EXTRA_WALLET_ISSUANCE_VARIANT", missingVariant.name)
                    startActivity(intent)
                    activity?.finishAfterTransition()
                    return@launch
                }
            }

            val intent = MainActivity.createIntent(requireContext(), MainSection.Home)
            // The auto-start extras depend only on a variant being missing, so they are also added
            // when issuance is disabled in the config.
            if (missingVariant != null) {
                intent.putExtra("EXTRA_AUTO_START_WALLET_ISSUANCE", true)
                intent.putExtra("EXTRA_AUTO_START_WALLET_ISSUANCE_VARIANT", missingVariant.name)
            }
            startActivity(intent)
            // Finishing the hosting activity after starting the next screen takes the campaign
            // flow off the back stack.
            activity?.finishAfterTransition()
        }
    }

    /**
     * Does nothing when the host is not a CampaignActivity; the elvis operator keeps the return
     * type Unit.
     */
    override fun onFlowCompleted() = (activity as? CampaignActivity)?.showConsentFragment() ?: Unit

    override fun onFlowDismissed() {
        baseActivity?.goBack()
    }

    override fun showDeleteMailCopiesDialog(campaignId: String?){
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.campaigns.deleteMailCopiesDialogTitle)
            .setMessage(Translation.campaigns.deleteMailCopiesDialogMsg)
            .setPositiveButton(Translation.campaigns.deleteMailCopiesDialogOkBtn) { _, _ ->
                presenter.onDeleteMailCopiesConfirmed(campaignId)
            }
            .setNegativeButton(Translation.campaigns.deleteMailCopiesDialogCancelBtn){_, _ -> }
            .show()
    }

    override fun showWarningDialog(campaignId: String?) {
        // Show warning dialog to user
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.campaigns.warningDialogTitle)
            .setMessage(Translation.campaigns.warningDialogMsg)
            .setPositiveButton(Translation.campaigns.warningDialogConsentBtnTitle){_, _ -> }
            .setNegativeButton(Translation.campaigns.warningDialogContinueBtnTitle) { _, _ ->
                presenter.onWarningDialogContinue(campaignId)
            }
            .show()
    }
}
