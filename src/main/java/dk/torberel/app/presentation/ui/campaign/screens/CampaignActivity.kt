/*
 * Shows a campaign passed in the launching intent: on first creation it puts a web view fragment
 * for that campaign into the container, and it can stack a consent fragment on top. Back presses
 * are intercepted. While the back stack holds more than one entry, the press is passed on to
 * normal handling. Otherwise the user is sent to the main activity's home section and this
 * activity finishes. createIntent and extractCampaign share the "campaignData" extra key, so both
 * must change together.
 */
package dk.torberel.app.presentation.ui.campaign.screens

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewFragment
import dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponent
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import app.di.LayoutIds
import app.di.ResourceIds

class CampaignActivity : CampaignActivityBase() {

    /**
     * The campaign is read on first use. It is null when the intent has no extras or lacks the
     * key.
     */
    private val campaign: Campaign? by lazy { extractCampaign(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activityCampaign)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            setRootFragment(
                ResourceIds.fragmentContainer,
                CampaignWebViewFragment.newInstance(campaign)
            )
        }

        registerBackCallback()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        // The callback must be disabled before re-dispatching, or onBackPressed would call it
        // again and loop. It is re-enabled only in the branch that stays on this screen.
        callback.isEnabled = false

        // For example, with a consent fragment above the web view the count is 2, so the press
        // pops; with 1 or 0 the user leaves for home.
        if (supportFragmentManager.backStackEntryCount > 1) {
            onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        } else {
            navigateToHome()
        }
    }

    fun showConsentFragment() {
        addFragmentOnTop(
            ResourceIds.fragmentContainer,
            ConsentComponent.newInstance(campaign),
            addToBackStack = true
        )
    }

    fun navigateToHome() {
        startActivity(
            MainActivity.createIntent(
                this,
                MainSection.Home
            )
        )
        finishAfterTransition()
    }

    private fun extractCampaign(activity: CampaignActivity): Campaign? {
        val extras = activity.intent.extras ?: return null
        // API 33 added the typed overload; older releases only have the untyped one.
        return if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("campaignData", Campaign::class.java)
        } else {
            extras.getParcelable<Campaign>("campaignData")
        }
    }

    companion object Companion {

        fun createIntent(context: Context, campaign: Campaign): Intent {
            return Intent(context, CampaignActivity::class.java).apply {
                // The cast makes the call use the Parcelable overload of putExtra, which matches
                // getParcelable on the reading side.
                putExtra("campaignData", campaign as android.os.Parcelable)
            }
        }
    }
}
