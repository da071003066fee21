/*
 * Shows the welcome screen with the themed logo, a button that adds the new-user screen on top,
 * and an optional upgrade notice dialog. A flag in the companion, set through
 * setPendingNavigation, makes the next onResume of any instance reset the container's root to the
 * user carousel. The flag is cleared before navigating, so one setting causes at most one reset.
 */
package app.startup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.LayoutIds
import app.di.ResourceIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.theme.ThemeConfig
import app.ui.binding.ConstraintImageBinding
import app.viewbinding.viewBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.debug.components.DebugOptionsFragment
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivity
import dk.torberel.app.presentation.ui.login.components.UserCarouselComponentFragment
import dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserFragment
import dk.torberel.app.presentation.ui.start.screens.StartActivity

class WelcomeFragment : WelcomeBaseFragment(), MessageView {
    /**
     * Must be assigned before the view is created, since onViewCreated uses it and reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: WelcomePresenter

    private val binding by viewBinding(ConstraintImageBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(LayoutIds.fragmentWelcomeComponent, container, false)

    override fun onResume() {
        super.onResume()
        binding.imageView.setImageResource(ThemeConfig.getLogoResId())

        // The flag lives in the companion, so it is shared by all instances and outlives any
        // single fragment; clearing it first keeps a later resume from navigating again.
        if (pendingNavigation) {
            pendingNavigation = false
            getBaseActivity()?.setRootFragment(ResourceIds.fragmentContainer, UserCarouselComponentFragment())
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter receives this view before the buttons are wired and the dialog is
        // considered.
        presenter.onViewCreated(this)

        // Setup views
        setupLoginButton()
        setupDebugButtons()

        (getBaseActivity() as StartActivity).enableLayoutTransitions()

        // Show first open dialog if needed
        if (arguments?.getBoolean(SHOW_FIRST_OPEN_DIALOG) == true) {
            // Reached only when arguments exist and hold true under the key, so a fragment built
            // without newInstance never shows the dialog.
            showFirstOpenDialog()
        }
    }

    private fun setupLoginButton() {
        binding.actionButton?.setOnClickListener {
            getBaseActivity()?.addFragmentOnTop(ResourceIds.fragmentContainer, NewUserFragment(), true)
        }
    }

    private fun setupDebugButtons() {
        if ("release".equals("debug", true)) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.setOnClickListener {
                getBaseActivity()?.openComponentDrawer(DebugOptionsFragment::class.java)
            }

            binding.titleText.visibility = View.VISIBLE
            binding.titleText.setOnClickListener {
                getBaseActivity()?.startActivity(Intent(getBaseActivity(), DebugUserActivity::class.java))
            }
        }
    }

    private fun showFirstOpenDialog() {
        // With no attached base activity there is no context, so the dialog is skipped without
        // error.
        val context = getBaseActivity() ?: return

        MaterialAlertDialogBuilder(context)
            .setTitle(Translation.upgradeNotice.title)
            .setMessage(Translation.upgradeNotice.message)
            .setPositiveButton(Translation.defaultSection.ok) { _, _ -> }
            .show()
    }

    companion object {
        /**
         * Key under which newInstance stores the flag and onViewCreated reads it back.
         */
        private const val SHOW_FIRST_OPEN_DIALOG = "showFirstOpenDialog"
        private var pendingNavigation = false

        /**
         * Use this factory rather than the constructor so the flag is kept in the arguments, which
         * the system restores when it recreates the fragment.
         */
        fun newInstance(showFirstOpenDialog: Boolean): WelcomeFragment {
            val fragment = WelcomeFragment()
            val args = Bundle()
            args.putBoolean(SHOW_FIRST_OPEN_DIALOG, showFirstOpenDialog)
            fragment.arguments = args
            return fragment
        }

        /**
         * Arms the one-time reset done in onResume; it applies to whichever WelcomeFragment
         * resumes next, not to a particular instance.
         */
        fun setPendingNavigation(value: Boolean) {
            pendingNavigation = value
        }
    }
}
