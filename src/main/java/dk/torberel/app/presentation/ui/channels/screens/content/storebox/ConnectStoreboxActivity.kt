/*
 * Hosts the Storebox linking flow. The account-form fragment is the root, and when the presenter
 * reports a sent code the confirmation fragment is stacked on top. Both fragments share this
 * activity's presenter. Success sets RESULT_OK and finishes.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox

import android.app.Activity
import android.os.Bundle
import app.di.ResourceIds
import app.presentation.common.hideKeyboard
import app.ui.binding.CoordinatorFrameBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import progress.showProgress

/** Links a Storebox account: the account form first, then the code that Storebox sends. */
class ConnectStoreboxActivity : ConnectStoreboxComponentActivity(), StoreboxConnectView {
    lateinit var presenter: StoreboxConnectPresenterContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CoordinatorFrameBinding.inflate(layoutInflater).root)
        // Attached before the root fragment is created and given the presenter.
        presenter.onViewCreated(this)
        setRootFragment(ResourceIds.fragmentContainer, StoreboxUserInfoFragment().apply { setPresenter(presenter) }, false)
    }

    override fun showProgress(show: Boolean) = (this as Activity).showProgress(show)

    override fun showCodeSent() =
        addFragmentOnTop(ResourceIds.fragmentContainer, ConnectConfirmFragment().apply { setPresenter(presenter) })

    override fun hideKeyboard() {
        currentFocus?.hideKeyboard()
    }

    /**
     * A rejected code or a failed link shows the generic unknown-error message; there is no
     * separate invalid-code text.
     */
    override fun showInvalidCode() = showError(ViewError(Translation.error.errorTitle, Translation.error.unknownError))

    override fun showSuccess() {
        setResult(RESULT_OK)
        finish()
    }
}
