package signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonTextBinding
import compat.getParcelableCompat
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity

/**
 * The sign-up step for a person that MitID knows and the app does not: the CPR number read from
 * the token is shown, and continuing goes on to the contact info step with the same token, in
 * either host (NgdpLoginActivity after MitID, StartActivity).
 */
class CprSignupFragment : BaseFragment() {
    companion object {
        fun newInstance(tokenResponseModel: GetTokenResponseModel?, cpr: String) = CprSignupFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ngdpToken", tokenResponseModel)
                putString("cpr", cpr)
            }
        }
    }

    private var binding: ButtonTextBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ButtonTextBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cpr = arguments?.getString("cpr")
        binding?.run {
            messageTitle.text = Translation.signup.title
            messageEd.setText(cpr)
            messageEd.isEnabled = false
            messageBtn.text = Translation.logoncredentials.continueButton
            messageBtn.setOnClickListener {
                val token = arguments?.getParcelableCompat("ngdpToken", GetTokenResponseModel::class.java)
                (getBaseActivity() as? NgdpLoginActivity)?.showSignupContactInfo(token, cpr)
                    ?: (getBaseActivity() as? StartActivity)?.showContactInfo(token, cpr)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
