/*
 * Hosts the password reset flow and hands the new password back to a fragment. start launches it
 * for a result from that fragment. When PasswordResetListener reports completion, the activity
 * returns RESULT_OK with the password under "result::newpassword" and finishes.
 */
package dk.torberel.app.presentation.ui.login.screens

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.binding.RootLayoutBinding
import dk.torberel.app.presentation.ui.login.components.ResetMobileAccessPasswordFragment

class ResetMobileAccessPasswordActivity: ResetMobileAccessPasswordActivityBase(), ResetMobileAccessPasswordFragment.PasswordResetListener
{
    private lateinit var binding: RootLayoutBinding

    companion object {
        fun start(frag: Fragment, requestCode: Int)
        {
            // The result goes to the fragment's onActivityResult under requestCode, not to its
            // activity.
            frag.startActivityForResult(Intent(frag.context, ResetMobileAccessPasswordActivity::class.java), requestCode)
        }
    }

    override fun onPasswordResetComplete(newPassword: String) {
        val res = Intent()
        // Callers must read this exact key to get the password.
        res.putExtra("result::newpassword", newPassword)
        setResult(RESULT_OK, res)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RootLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
