package dk.torberel.app.presentation.ui.campaign.components

/**
 * The campaign screen that CampaignWebViewPresenter reports to. CampaignWebViewFragment implements
 * the screen's names; the presenter calls the same steps under the names below them.
 */
interface CampaignWebViewView {
    fun setLoading(value: Boolean)
    fun showUnknownError()
    fun showWalletActivation()
    fun onFlowCompleted()
    fun onFlowDismissed()
    fun showDeleteMailCopiesDialog(campaignId: String?)
    fun showWarningDialog(campaignId: String?)

    fun showDeleteEmailsCopyResult(loading: Boolean) = setLoading(loading)
    fun displayError() = showUnknownError()
    fun closeView() = showWalletActivation()
    fun showCprAddressConsent() = onFlowCompleted()
    fun openMain() = onFlowDismissed()
    fun handleRegisterBtnClicked(campaignId: String?) = showDeleteMailCopiesDialog(campaignId)
    fun showTermsOfUse(campaignId: String?) = showWarningDialog(campaignId)
}
