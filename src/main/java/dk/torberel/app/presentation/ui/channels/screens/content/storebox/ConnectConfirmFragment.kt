/*
 * Confirmation step of the storebox connect flow, where the user enters a code. The layout is
 * inflated in onCreateView and bound through the viewBinding delegate. Pressing the keyboard's Go
 * action trims the entered text and passes it to the presenter's submitCode. The presenter must be
 * set through setPresenter beforehand, or the submission is dropped.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentStoreboxconnectConfirmBinding
import app.viewbinding.viewBinding

class ConnectConfirmFragment : StoreboxComponentFragment() {
    private val binding: FragmentStoreboxconnectConfirmBinding by viewBinding(FragmentStoreboxconnectConfirmBinding::bind)
    private var presenter: StoreboxConnectPresenterContract? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_storeboxconnect_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputLayout.editText?.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                presenter?.submitCode(view.text.toString().trim())
            }

            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
    }

    fun setPresenter(presenter: StoreboxConnectPresenterContract?) {
        this.presenter = presenter
    }
}
