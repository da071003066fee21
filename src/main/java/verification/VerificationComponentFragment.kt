package verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.BaseFragment

/**
 * The sheet that tells an unverified user why the home screen lists no mail and that the account
 * must be verified first; the home screen opens it with success display off.
 */
class VerificationComponentFragment : BaseFragment() {
    companion object {
        private var showSuccess = true

        fun setShowSuccess(value: Boolean) {
            showSuccess = value
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = if (showSuccess) Translation.home.messagesEmptyMessage else Translation.home.messagesUnverifiedMessage
        }
}
