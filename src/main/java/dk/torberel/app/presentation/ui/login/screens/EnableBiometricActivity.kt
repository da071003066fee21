/*
 * Hosts one content fragment beside a progress bar, and the presenter chooses what fills it.
 * showActivateMobileAccess and showMobileAccessOverview each replace the root fragment in
 * contentFragmentFl. setLoading shows exactly one of the spinner and the container.
 */
package dk.torberel.app.presentation.ui.login.screens

import android.os.Bundle
import android.view.View
import app.ui.binding.FrameProgressBinding
import dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessFragment
import dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordFragment
import javax.inject.Inject
import resources.ViewIds

class EnableBiometricActivity: EnableBiometricActivityBase(), EnableBiometricView
{
    @Inject
    lateinit var presenter: EnableBiometricContract

    private lateinit var binding: FrameProgressBinding

    override fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The container is hidden whenever the spinner shows, so the two are never visible
        // together.
        findViewById<View>(ViewIds.contentFragmentFl).visibility = if (!isLoading) View.VISIBLE else View.GONE
    }

    override fun showActivateMobileAccess() {
        val frag = EnableMobileAccessFragment()
        setRootFragment(ViewIds.contentFragmentFl, frag)
    }

    override fun showMobileAccessOverview() {
        val frag = MobileAccessPasswordFragment()
        setRootFragment(ViewIds.contentFragmentFl, frag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is inflated first because presenter callbacks such as setLoading read it.
        presenter.onViewCreated(this)
    }
}
