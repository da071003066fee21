/*
 * Presenter contract the consent fragment calls with its two switch states and campaign id.
 */
package dk.torberel.app.presentation.ui.campaign.components.consent

import dk.taltaren.arch.presentation.base.BaseView

interface ConsentComponentView : BaseView<ConsentView> {
    fun submitConsent(cpr: Boolean, address: Boolean, campaignId: String?)
}
