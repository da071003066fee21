/*
 * Fragment for the debug users screen. It lists test login states in a spinner. Choose sends the
 * selected one to the presenter, sets LoginChooserFragment.shown and finishes the hosting
 * activity. The presenter gets this view in onViewCreated. It is asked for the list in each
 * onResume and answers through showUsers.
 */
package dk.torberel.app.presentation.ui.debug.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import databinding.FragmentDebugUsersComponentBinding
import dk.torberel.app.domain.models.login.LoginState
import dk.torberel.app.presentation.ui.login.components.LoginChooserFragment
import app.di.LayoutIds
import app.viewbinding.viewBinding

/**
 * Debug: Users
 */
class DebugUsersFragment : DebugBaseFragment(), DebugUsersView {
    /**
     * Must be assigned before onViewCreated or onResume runs, or reading it throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DebugUsersPresenter
    private val binding: FragmentDebugUsersComponentBinding by viewBinding(FragmentDebugUsersComponentBinding::bind)

    override fun showUsers(users: List<LoginState>) {
        // ArrayAdapter shows each LoginState using its toString.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, users)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.userSpinner.adapter = adapter
        binding.userSpinner.invalidate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate binds to the view inflated here, so this layout must contain
        // userSpinner, titleText and chooseButton.
        return inflater.inflate(LayoutIds.DEBUG_USERS_COMPONENT, container, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.makeList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated(this)
        binding.titleText.text = "DebugUsers"
        binding.chooseButton.text = "Choose"

        binding.chooseButton.setOnClickListener {
            // With an empty list, selectedItem is null and this cast throws.
            val selectedUser = binding.userSpinner.selectedItem as LoginState
            presenter.selectUser(selectedUser)
            LoginChooserFragment.shown = true
            // The flag is set before the activity finishes, so it is in place when the next screen
            // appears.
            activity?.finish()
        }
    }
}
