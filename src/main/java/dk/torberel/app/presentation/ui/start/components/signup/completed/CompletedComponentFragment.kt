/*
 * Final signup screen: tapping the button calls presenter.signupDone, and the presenter replies
 * with goToStart or goToPending to choose the next screen.
 */
package dk.torberel.app.presentation.ui.start.components.signup.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentSignupCompletedComponentBinding
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import javax.inject.Inject
import app.viewbinding.viewBinding

class CompletedComponentFragment :
    CompletedFragment(),
    CompletedView {

    private val binding by viewBinding(FragmentSignupCompletedComponentBinding::bind)

    @Inject
    lateinit var presenter: CompletedPresenter

    private fun onContinue() {
        presenter.signupDone()
    }

    override fun goToStart() {
        (getBaseActivity() as StartActivity).openMainActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated by hand here, and the binding delegate reads views from it.
        return inflater.inflate(R.layout.fragment_signup_completed_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment so the presenter's navigation callbacks reach it.
        presenter.onViewCreated(this)

        binding.button.setOnClickListener {
            this.onContinue()
        }
    }

    override fun goToPending() {
        // The host activity is finished after launch, so it does not stay beneath PendingActivity.
        startActivity(PendingActivity.createContinueToMainIntent(requireContext()))
        getBaseActivity()?.finish()
    }
}
