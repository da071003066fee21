/*
 * Lists the shared mailboxes as Epoxy models in a view built in code, and sends the picked one to
 * the presenter. onViewCreated attaches the presenter and hides the view before asking for the
 * shared users, so the screen stays hidden until setLoading(false) arrives.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.selectuser

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.login.User

/**
 * The mailboxes the user may read: picking one shows its mail, and the screen closes with
 * RESULT_OK so the opener reloads.
 */
class SelectUserFragment : SelectUserBaseFragment(), FolderSelectUserView {
    lateinit var presenter: FolderSelectUserPresenter

    /**
     * Stored from setCurrentUser, but not used when building the list.
     */
    private var currentUser: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EpoxyRecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setLoading(true)
        presenter.loadSharedUsers()
    }

    override fun setCurrentUser(user: User?) {
        currentUser = user
    }

    /**
     * Toggles the visibility of the whole root view, since there is no separate spinner. It does
     * nothing once the view is gone.
     */
    override fun setLoading(loading: Boolean) {
        view?.isVisible = !loading
    }

    /**
     * Each call rebuilds all models, keyed by userId.
     */
    override fun showSharedUsers(sharedUsers: List<SealedSharedUser>) {
        (view as? EpoxyRecyclerView)?.withModels {
            sharedUsers.forEach { sharedUser ->
                SharedUserViewBindingModel(sharedUser) { select(it) }.id(sharedUser.userId).addTo(this)
            }
        }
    }

    /**
     * The screen closes with RESULT_OK right after selectUser is called, without waiting for any
     * result.
     */
    private fun select(sharedUser: SealedSharedUser) {
        presenter.selectUser(sharedUser)
        finishActivity(Activity.RESULT_OK)
    }
}
