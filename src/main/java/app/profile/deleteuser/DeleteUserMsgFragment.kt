/*
 * Shows an account-deletion alert whose message depends on a verified-user flag, and closes the
 * hosting activity with RESULT_OK when the confirm button is tapped. newInstance stores the flag
 * in the arguments bundle. onViewCreated passes the fragment to the injected presenter, reads the
 * flag back, fills the texts and wires the button. The lateinit presenter must be injected before
 * onViewCreated runs.
 */
package app.profile.deleteuser

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.LayoutIds
import app.viewbinding.viewBinding
import app.ui.binding.FragmentProfileDeleteUserMsgBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.MessageView
import javax.inject.Inject

class DeleteUserMsgFragment : BaseDeleteUserFragment(), MessageView {


    @Inject
    lateinit var presenter: DeleteUserMsgPresenter
    /**
     * Bound from the inflated layout, so it is usable only after onCreateView has returned a view.
     */
    private val binding: FragmentProfileDeleteUserMsgBinding by viewBinding(FragmentProfileDeleteUserMsgBinding::bind)

    companion object Factory {

        fun newInstance(verifiedUser: Boolean): DeleteUserMsgFragment {
            val fragment = DeleteUserMsgFragment()
            val args = Bundle()
            // This key must match the one read in onViewCreated.
            args.putBoolean("verifiedUser", verifiedUser)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_profile_delete_user_msg, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated(this)

        // Missing arguments or a missing key both fall back to true, which shows the verified-user
        // message.
        val verifiedUser = arguments?.getBoolean("verifiedUser", true) ?: true

        bindAlertText(verifiedUser)
        setupConfirmButton()
    }

    private fun setupConfirmButton() {
        binding.confirmBtn?.setOnClickListener {
            // The result is set before finish so the calling activity receives RESULT_OK.
            this.activity?.setResult(Activity.RESULT_OK)
            this.activity?.finish()
        }
    }

    private fun bindAlertText(verifiedUser: Boolean) {
        binding.titleTv?.text = Translation.profile.deleteAccountAlertTitle
        binding.messageTv?.text = if (verifiedUser) {
            Translation.profile.deleteAccountAlertMessageVerifiedUser
        } else {
            Translation.profile.deleteAccountAlertMessageUnverifiedUser
        }
    }
}
