/*
 * Fragment asking for CPR and address consent on a campaign, built by newInstance from a
 * Campaign's fields stored as arguments. The second switch stands for CPR and gates the action
 * button. Submitting with it on sends both switch states, while leaving it off opens a warning
 * dialog whose continue button submits a refusal of both. The injected presenter answers through
 * onRegisterCprAddressDone, which either returns home or shows an error dialog.
 */
package dk.torberel.app.presentation.ui.campaign.components.consent

import android.os.Bundle
import android.view.View
import app.viewbinding.viewBinding
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentCampaignCpraddressBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.domain.models.campaign.CampaignType
import dk.torberel.app.presentation.ui.campaign.screens.CampaignActivity
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ConsentComponent : ConsentComponentFragmentBase(R.layout.fragment_campaign_cpraddress), ConsentView {
  private val binding by viewBinding(FragmentCampaignCpraddressBinding::bind)

  private val htmlData by lazy { arguments?.getString(ARG_HTML_DATA) }
  private val referenceData by lazy { arguments?.getString(ARG_REFERENCE_DATA) }
  private val campaignId by lazy { arguments?.getString(ARG_CAMPAIGN_ID) }
  /**
   * Null when the argument is missing or is not a CampaignType.
   */
  private val campaignType by lazy {
    arguments?.getSerializable(ARG_CAMPAIGN_TYPE) as? CampaignType
  }

  /**
   * Must be injected before onViewCreated, which attaches this fragment as the presenter's view.
   */
  @Inject lateinit var presenter: ConsentComponentView

  companion object {
    private const val ARG_HTML_DATA = "htmlData"
    private const val ARG_REFERENCE_DATA = "referenceData"
    private const val ARG_CAMPAIGN_ID = "campaignId"
    private const val ARG_CAMPAIGN_TYPE = "campaignType"

    /**
     * A null campaign still yields a fragment, with every argument stored as null.
     */
    fun newInstance(campaign: Campaign?): ConsentComponent {
      val args = Bundle()

      val fragment = ConsentComponent()

      args.putString(ARG_HTML_DATA, campaign?.content)
      args.putSerializable(ARG_CAMPAIGN_TYPE, campaign?.type)
      args.putString(ARG_REFERENCE_DATA, campaign?.reference)
      args.putString(ARG_CAMPAIGN_ID, campaign?.id)

      fragment.arguments = args

      return fragment
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attachView(this)
    applyTexts()
    setUpClickListeners()
    // Only later toggles change the button; its starting enabled state comes from the layout.
    binding.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.cprAddressBtn.isEnabled = isChecked
    }
  }

  private fun setUpClickListeners() {
    binding.valueText.setOnClickListener { showWarningDialog() }
    binding.cprAddressBtn.setOnClickListener { onActionClicked() }
  }

  /**
   * Does nothing when the host activity is not a CampaignActivity.
   */
  private fun goToHome() {
    (this.activity as? CampaignActivity)?.navigateToHome()
  }

  private fun submitConsentFromSwitches() {
    // The second switch is sent as cpr and the first as address, matching the titles set in
    // applyTexts.
    presenter.submitConsent(binding.secondSwitch.isChecked, binding.firstSwitch.isChecked, campaignId)
  }

  private fun applyTexts() {
    binding.secondSwitch.text = Translation.campaigns.cprConsentTitle
    binding.firstSwitch.text = Translation.campaigns.addressConsentTitle
  }

  private fun onActionClicked() {
    when (binding.secondSwitch.isChecked) {
      true -> submitConsentFromSwitches()
      false -> showWarningDialog()
    }
  }

  /**
   * Continue goes home even after a failed registration; cancel keeps the user on this screen to
   * retry.
   */
  private fun showErrorDialog() {
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(Translation.error.errorTitle)
      .setMessage(Translation.error.genericMessage)
      .setPositiveButton(Translation.logoncredentials.continueButton) { _, _ ->
        goToHome()
      }
      .setNegativeButton(Translation.defaultSection.cancel) { _, _ -> }
      .create()
      .show()
  }

  /**
   * The consent button only dismisses, so the user can turn the switch on; the continue button
   * submits false for both CPR and address.
   */
  private fun showWarningDialog() {
    MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.campaigns.warningDialogTitle)
            .setMessage(Translation.campaigns.warningDialogMsg)
            .setPositiveButton(Translation.campaigns.warningDialogConsentBtnTitle) { _, _ -> }
            .setNegativeButton(Translation.campaigns.warningDialogContinueBtnTitle) { _, _ ->
              presenter.submitConsent(false, false, campaignId)
            }
            .create()
            .show()
  }

  override fun onRegisterCprAddressDone(success: Boolean) {
    if (success) {
      goToHome()
    } else {
      showErrorDialog()
    }
  }

  override fun showLoading(isLoading: Boolean) {
    // While loading, the progress bar replaces the button and both switches are made
    // non-clickable.
    binding.cprAddressLoadingPb.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    binding.cprAddressBtn.setVisibility(if (!isLoading) View.VISIBLE else View.GONE)
    binding.firstSwitch.isClickable = !isLoading
    binding.secondSwitch.isClickable = !isLoading
  }
}
