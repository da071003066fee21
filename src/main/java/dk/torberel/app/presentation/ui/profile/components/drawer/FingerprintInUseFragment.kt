/*
 * Shows a notice that the fingerprint is already in use. The title and message come from
 * Translation, with the "[idtype]" placeholder replaced by the fingerprint word. Continue goes to
 * the presenter, which can call finishWithResult to close the activity with a success result.
 * Cancel closes the activity without setting a result.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentProfileFingerprintInUseBinding
import dk.torberel.app.domain.models.Translation
import javax.inject.Inject
import app.viewbinding.viewBinding

class FingerprintInUseFragment : DrawerPanelHiltBase(), FingerprintInUseView
{
    @Inject
    lateinit var presenter: FingerprintInUsePresenter

    private val binding: FragmentProfileFingerprintInUseBinding by viewBinding(FragmentProfileFingerprintInUseBinding::bind)

    // Sets RESULT_OK before calling finish, so the activity that started this one receives
    // success.
    override fun finishWithResult()
    {
        baseActivity?.setResult(Activity.RESULT_OK)
        baseActivity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // The layout is inflated here because the viewBinding delegate only binds to a view that
        // already exists.
        return inflater.inflate(R.layout.fragment_profile_fingerprint_in_use, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = Translation.profile.biometryAlreadyInUse.replace("[idtype]", Translation.profile.fingerprint)
        binding.message.text = Translation.profile.biometryAlreadyInUseMessage.replace("[idtype]", Translation.profile.fingerprint)
        presenter.onViewCreated(this)

        binding.continueButton.setOnClickListener { presenter.onContinue() }
        // No result is set here, so the caller gets the activity's default result, which is
        // cancelled unless something else set one.
        binding.cancelButton.setOnClickListener { baseActivity?.finish() }
    }
}
