/*
 * Debug screen that edits NGDP-related values held in AppConfig and lets the user pick or submit a
 * user id through the presenter. Each setter writes to AppConfig and then redraws its label by
 * reading the value back, so the label shows what AppConfig returns. The presenter pushes users in
 * through showUsers, which feeds the Epoxy controller. Tapping a row copies its id into
 * bottomSubtitle and calls selectUser. Many binding views are nullable, and a missing view leaves
 * its label or click handler unset.
 */
package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import config.AppConfig
import app.ui.binding.EpoxyScreenBinding
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.ngdp.PromulgationType
import javax.inject.Inject
import app.mail.opening.PromulgationDialogFragment

class NgdpOptionsActivity : BaseNgdpOptionsActivity(), NgdpOptionsView {
    @Inject
    lateinit var presenter: NgdpOptionsPresenter

    private lateinit var binding: EpoxyScreenBinding
    private lateinit var controller: NgdpOptionsEpoxyController

    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpoxyScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The controller is created before presenter.onViewCreated, so it is initialized if the
        // presenter calls showUsers straight away.
        setupRecyclerView()
        presenter.onViewCreated(this)
        setupClickListeners()
        
        // Update URL label to show current URL
        updateUrlLabel()
        
        // Update status label to show current status
        updateStatusLabel()
        
        // Update IDP label to show last selected IDP
        updateIdpLabel()
    }

    //region Labels
    private fun setStatus(status: NgdpStatus?) {
        appConfig.setNgdpStatus(status)
        updateStatusLabel()
    }
    
    private fun updateStatusLabel() {
        binding.noteText?.text = when (appConfig.getNgdpStatus()) {
            null -> "None"
            NgdpStatus.DISABLED -> "Disabled"
            NgdpStatus.UNAVAILABLE -> "Unavailable"
            NgdpStatus.AVAILABLE -> "Available"
        }
    }

    private fun setIdpOption(idp: String?) {
        appConfig.setIdpOption(idp)
        updateIdpLabel()
    }
    
    private fun updateIdpLabel() {
        // Any value other than "NGDPOIDC" or null, such as "NEMID" from onNemIdClick, shows as
        // "Nemid".
        binding.sectionSubtitle?.text = appConfig.getIdpOption().let { when(it){
            "NGDPOIDC" -> "NGDP"
            null -> "None"
            else -> "Nemid"
        } }
    }
    
    //endregion

    //region Click listeners
    private fun onRefreshClick(view: View) {
        presenter.refresh()
    }

    private fun onTestIdpClick(view: View) {
        loginWithIdp("testidp")
    }
    private fun onNemIdClick(view: View) {
        setIdpOption("NEMID")
    }
    private fun onClearIdpClick(view: View) {
        setIdpOption(null)
    }

    private fun onNemLoginClick(view: View) {
        loginWithIdp("nemloginTorberelRealm")
    }


    private fun onPromulgationClick(view: View) {
        val dilog =
            PromulgationDialogFragment.newInstance(PromulgationType.ONE_PROMULGATED_MESSAGE, false)
        // A null tag is passed, so the dialog cannot be looked up again by tag.
        dilog.show(supportFragmentManager, null)
    }

    private fun onUserIdSubmitClick(view: View) {
        var userId: String? = null

        try {
            // If the view is missing, userId stays null. An exception while reading is swallowed
            // with the same result, and an empty field sends an empty string.
            userId = binding.bottomSubtitle?.text?.toString()
        } catch (e: Exception) {

        }

        presenter.submitUserId(userId)
    }

    private fun onAvailableClick(view: View) {
        setStatus(NgdpStatus.AVAILABLE)
    }

    private fun onUnavailableClick(view: View) {
        setStatus(NgdpStatus.UNAVAILABLE)
    }

    private fun onDisabledClick(view: View) {
        setStatus(NgdpStatus.DISABLED)
    }

    private fun onResetStatusClick(view: View) {
        setStatus(null)
    }

    private fun onNgdpOidcClick(view: View) {
        setIdpOption("NGDPOIDC")
    }

    //endregion

    //region Setup
    private fun setupClickListeners() {
        binding.bottomButton?.setOnClickListener { onRefreshClick(it) }
        binding.actionOneButton?.setOnClickListener { onTestIdpClick(it) }

        binding.actionTwoButton?.setOnClickListener { onNemLoginClick(it) }
        binding.floatingButton?.setOnClickListener { onPromulgationClick(it) }
        // Button names do not match their actions here: cancelButton submits the user id and
        // submitButton sets Unavailable.
        binding.cancelButton?.setOnClickListener { onUserIdSubmitClick(it) }
        
        binding.actionThreeButton?.setOnClickListener { onAvailableClick(it) }
        binding.submitButton?.setOnClickListener { onUnavailableClick(it) }
        binding.actionFourButton?.setOnClickListener { onDisabledClick(it) }
        binding.footerButton?.setOnClickListener { onResetStatusClick(it) }

        
        // NGDP OIDC button
        binding.secondaryButton?.setOnClickListener { onNgdpOidcClick(it) }
        
        // IdP option buttons
        binding.primaryButton?.setOnClickListener { onNemIdClick(it) }
        binding.tertiaryButton?.setOnClickListener { onClearIdpClick(it) }
    }

    private fun updateUrlLabel() {
        // badgeText is also written by loginWithIdp, so whichever of the two runs last decides
        // what it shows.
        binding?.badgeText?.text = appConfig.getLoginUrl()
    }
    
      private fun loginWithIdp(idp: String) {
        // Only stores the IdP and shows the resulting URL; no login starts here. For "testidp" the
        // label reads the login URL followed by "?idp=testidp", with both parts read back from
        // AppConfig.
        appConfig.setLoginIdp(idp)
        binding?.badgeText?.text = "${appConfig.getLoginUrl()}?idp=${appConfig.getLoginIdp()}"
    }

    private fun setupRecyclerView() {
        controller = NgdpOptionsEpoxyController(object :
            NgdpOptionsEpoxyController.UserSelectionListener {
            override fun onUserSelected(user: User) {
                // Filling the field means a later submit sends this user's id unless the user
                // edits it first.
                binding.bottomSubtitle?.setText(user.id.toString())
                presenter.selectUser(user)
            }

        })
        binding.epoxyList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.epoxyList?.setController(controller)
    }

    override fun showUsers(users: List<User>) {
        // Replaces the whole list, and the controller rebuilds all its rows from it.
        controller.setData(users)
    }

    override fun clearUserId() {
        binding.bottomSubtitle?.setText("")
    }

    //endregion
}
