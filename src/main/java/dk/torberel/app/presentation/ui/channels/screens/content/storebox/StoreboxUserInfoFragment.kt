/*
 * Shows a Storebox sign-in card whose confirm button is enabled only while the first field has
 * text, and sends both trimmed field values to the presenter on confirm. The presenter must be
 * handed in through setPresenter; until then, or if it is null, confirming does nothing.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.LayoutIds
import app.presentation.common.hasText
import app.presentation.common.onTextChanged
import app.viewbinding.viewBinding
import dk.torberel.app.databinding.FragmentStoreboxconnectUserinfoBinding
import dk.torberel.app.domain.models.Translation

class StoreboxUserInfoFragment : StoreboxCardComponentFragment()
{
    /**
     * Bound lazily to the view that onCreateView inflates, so it can only be used from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentStoreboxconnectUserinfoBinding::bind)
    private var presenter: StoreboxConnectPresenterContract? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(LayoutIds.STOREBOX_USERINFO, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding.firstInputLayout.editText?.onTextChanged {
            // A null text counts as invalid, so the error shows and the button stays disabled.
            val valid = it?.hasText() ?: false
            if (!valid)
            {
                binding.firstInputLayout.error = Translation.signup.invalidEmail
            }
            binding.firstInputLayout.isErrorEnabled = !valid
            binding.confirmButton.isEnabled = valid
        }

        binding.confirmButton.setOnClickListener {
            presenter?.login(
                binding.firstInputLayout.editText?.text.toString().trim(),
                binding.secondInputLayout.editText?.text.toString().trim()
            )
        }
    }

    fun setPresenter(presenter: StoreboxConnectPresenterContract?)
    {
        this.presenter = presenter
    }
}
