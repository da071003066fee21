/*
 * Hosts a verification login for channel content. It starts with a cancelled result, then places a
 * MitID or a standard login fragment in the container, chosen by the intent's request type, and
 * passes both the verification flag. It finishes itself when the fragment back stack empties.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web

import android.app.Activity
import android.os.Bundle
import app.ui.binding.FrameContainerBinding
import common.withArguments
import login.LoginFragment
import app.login.mitid.MitIdLoginFragment

class ChannelContentAuthActivity : ChannelContentAuthBaseActivity() {
    private lateinit var binding: FrameContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Cancelled is the default, so leaving before any later setResult reports cancellation.
        setResult(Activity.RESULT_CANCELED)
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0 && !isDestroyed) {
                finish()
            }
        }

        // Lowercasing makes the match ignore case. A missing extra gives null and falls through to
        // the standard login.
        val type = intent.getStringExtra("REQUEST_TYPE")?.lowercase()
        if (type == "mitid") {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, MitIdLoginFragment().withArguments("REQUEST_VERIFICATION", true))
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, LoginFragment().withArguments("REQUEST_VERIFICATION", true))
                .commit()
        }
    }

    companion object
}
