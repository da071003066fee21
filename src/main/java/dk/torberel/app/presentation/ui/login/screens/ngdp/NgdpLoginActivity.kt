/*
 * Hosts the NGDP login flow as one activity that swaps fragments in a single container, starting
 * with NgdpLoginFragment and offering public methods that move to CPR verification, mobile access,
 * the signup steps or out of the flow. Each step replaces the current fragment and adds it to the
 * back stack, so the toolbar up button and system back walk back through the steps. A wallet
 * issuance variant taken from the launching intent survives recreation and, when present, is
 * passed on to MainActivity. Leaving through finishLogin or startMainWithAutoWallet clears WebView
 * cookies first.
 */
package dk.torberel.app.presentation.ui.login.screens.ngdp

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import binding.NgdpLoginBinding
import config.AppConfig
import signup.CprSignupFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.base.describeIntent
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.NgdpSignupPasswordFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprFragment
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import javax.inject.Inject
import logging.Logger
import app.di.ResAttr
import app.di.ResourceIds

class NgdpLoginActivity : NgdpLoginScreen()
{
    @Inject
    lateinit var appConfig: AppConfig

    private lateinit var binding: NgdpLoginBinding
    /**
     * Null means the launch asked for no wallet issuance; set in onCreate and written back in
     * onSaveInstanceState.
     */
    private var walletIssuanceVariant: String? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // A saved state takes precedence over the intent, so after recreation the value restored
        // from the bundle is used even if the intent differs.
        walletIssuanceVariant = savedInstanceState?.getString("EXTRA_WALLET_ISSUANCE_VARIANT") ?: intent?.getStringExtra("EXTRA_WALLET_ISSUANCE_VARIANT")
        binding = NgdpLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragments, and adding again would stack a second login fragment.
        if (savedInstanceState == null) addFragmentOnTop(ResourceIds.fragmentContainer, NgdpLoginFragment(), false)
        Logger.info("Create Intent:")
        Logger.info(intent?.let { it.describeIntent() })
    }

    override fun onResume() {
        super.onResume()
        Logger.info("Resume Intent:")
        Logger.info(intent?.let { it.describeIntent() })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes later getIntent calls, such as the log in onResume,
        // see the newest intent instead of the launching one.
        setIntent(intent)

        Logger.info("New Intent:")
        Logger.info(intent.describeIntent())

    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        // Nothing is written when the variant is null, which restores as null through the intent
        // fallback in onCreate unless the intent carries it.
        walletIssuanceVariant?.let { outState.putString("EXTRA_WALLET_ISSUANCE_VARIANT", it) }
    }

    private fun clearCookies()
    {
        val cookieManager = CookieManager.getInstance()
        // The completion callback is empty, so removal runs asynchronously and the caller does not
        // wait for it.
        cookieManager.removeAllCookies {

        }
    }
    fun finishLogin()
    {
        clearCookies()
        finish()
    }

    /**
     * Clears cookies, opens MainActivity on the Home section and closes this screen.
     */
    fun startMainWithAutoWallet()
    {
        clearCookies()
        val intent = MainActivity.createIntent(this, MainSection.Home)
        // Both auto-start extras are added only when a variant was supplied; otherwise
        // MainActivity opens with no wallet instruction.
        if (walletIssuanceVariant != null) {
            intent.putExtra("EXTRA_AUTO_START_WALLET_ISSUANCE", true)
            intent.putExtra("EXTRA_AUTO_START_WALLET_ISSUANCE_VARIANT", walletIssuanceVariant)
        }
        startActivity(intent)
        finishAfterTransition()
    }

    fun showTokenFragment(tokenResponseModel: GetTokenResponseModel?)
    {
        val fragment = VerifyCprFragment.newInstance(tokenResponseModel)
        showFragment(fragment)
    }

    fun showMobileAccessFlow(tokenResponseModel: GetTokenResponseModel?, hasMobileAccess: Boolean)
    {
        // An existing mobile access leads to its login step; otherwise the user is first sent to
        // enable it.
        val fragment = if (hasMobileAccess) {
            NgdpMobileAccessLoginFragment.newInstance(tokenResponseModel)
        }
        else {
            EnableMobileAccessFragment.newInstance(tokenResponseModel)
        }

        showFragment(fragment)
    }

    fun showVerifyCpr(tokenResponseModel: GetTokenResponseModel?, cpr: String)
    {
        val fragment = CprSignupFragment.newInstance(tokenResponseModel, cpr)
        showFragment(fragment)
    }

    fun showRemoveUserDialog()
    {
        // Both the OK button and cancelling the dialog end in finishLogin, so there is no way to
        // stay on the login screen from here.
        MaterialAlertDialogBuilder(this)
            .setTitle(Translation.start.confimRemoveUserTitle)
                .setMessage(Translation.start.confirmRemoveUserMessage)
                .setPositiveButton(Translation.defaultSection.ok,{_,_ ->
                    finishLogin()
                })
                .setOnCancelListener {
                    finishLogin()
                }
                .show()
    }

    fun showSignupContactInfo(tokenResponseModel: GetTokenResponseModel?, cpr: String?)
    {
        val fragment = ContactInfoFragment.newInstance(tokenResponseModel, cpr)
        showFragment(fragment)
    }

    fun showSignupPassword(tokenResponseModel: GetTokenResponseModel?, signupName: String, signupMail: String, cpr: String)
    {
        val fragment =
            NgdpSignupPasswordFragment.newInstance(tokenResponseModel, signupName, signupMail, cpr)
        showFragment(fragment)
    }

    private fun showFragment(fragment: Fragment)
    {
        // The fragment's simple class name serves as both the tag and the back stack entry name,
        // so two steps of the same class share one name.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(ResAttr.ENTER_ANIM, ResAttr.EXIT_ANIM)
            .replace(ResourceIds.fragmentContainer, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId) {
            // The toolbar up arrow behaves like system back, popping one step off the fragment
            // back stack before leaving the activity.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
