/*
 * Shows the beta disclaimer layout and reports when the user accepts it. The view is inflated in
 * onCreateView, the button listener is set in onViewCreated, and a click tells the hosting
 * StartActivity.
 */
package beta.disclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.LayoutIds
import app.ui.binding.FragmentBetaDisclaimerComponentBinding
import app.viewbinding.viewBinding
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.presentation.ui.start.screens.StartActivity

class BetaDisclaimerFragment : BaseFragment()
{
    private val binding by viewBinding(FragmentBetaDisclaimerComponentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(LayoutIds.fragment_beta_disclaimer_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener { onContinueClicked(it) }
    }

    /**
     * The safe cast means a click does nothing when the host activity is null or is not a
     * StartActivity.
     */
    private fun onContinueClicked(view: View)
    {
        (this.activity as? StartActivity)?.onBetaDisclaimerAccepted()
    }
}
