/*
 * Shows LoginChooserFragment in a popup container, either preset to a login provider from the
 * intent or as a plain chooser. The result starts as RESULT_CANCELED, so any exit without a later
 * setResult reports cancel. A back stack listener finishes the activity once all fragments are
 * popped. createIntent fills in the provider id and reset flag, which onCreate reads back.
 */
package dk.torberel.app.presentation.ui.login.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import databinding.PopupLoginBinding
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.login.components.LoginChooserFragment
import javax.inject.Inject
import resources.ViewIds

class PopupLoginActivity: PopupLoginActivityBase(), MessageView
{
    @Inject
    lateinit var presenter: PopupLoginPresenter

    private lateinit var binding: PopupLoginBinding

    companion object {
        /**
         * Create an intent to open this screen already ready to login to the specified loginprovider (specified by id).
         */
        fun createIntent(context: Context?, loginProviderId: String, resetPasswordEnabled: Boolean): Intent
        {
            val intent = Intent(context, PopupLoginActivity::class.java)
            intent.putExtra("selectedLoginProviderId", loginProviderId)
            intent.putExtra("resetPassword", resetPasswordEnabled)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PopupLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is set before anything else so that back or popping out reports cancel by default.
        setResult(RESULT_CANCELED)
        presenter.onViewCreated(this)
        // Runs on every back stack change, so popping the last entry closes the popup.
        supportFragmentManager.addOnBackStackChangedListener {
            finishIfNoBackStack()
        }

        var done = false
        val id = intent?.getStringExtra("selectedLoginProviderId")
        if(id != null)
        {
            // createIntent never sets reauth or ekeyLogin, so they stay false unless a caller adds
            // them.
            val reauth = intent?.getBooleanExtra("reauth", false) ?: false
            val useEkey = intent?.getBooleanExtra("ekeyLogin", false) ?: false
            val resetPassword = intent?.getBooleanExtra("resetPassword", false) ?: false
            // The third argument is always false here.
            val frag = LoginChooserFragment.newInstance(id, reauth, false, useEkey, resetPassword)
            replaceFragment(ViewIds.popupLoginContainer, frag)
            done = true
        }

        // Without a provider id, the chooser opens with no preselection.
        if(!done)
        {
            val frag = LoginChooserFragment()
            replaceFragment(ViewIds.popupLoginContainer, frag)
        }

    }

    private fun finishIfNoBackStack() {
        // The isDestroyed check skips finish when the activity is already torn down.
        if(supportFragmentManager.backStackEntryCount == 0 && !isDestroyed)
            finish()
    }
}
