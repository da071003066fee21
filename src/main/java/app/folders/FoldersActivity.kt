/*
 * Hosts the folder screen: onCreate inflates the shared fragment-host layout, hands the activity
 * to the injected presenter, sets up a back-arrow toolbar and, on a fresh start, shows a
 * FolderComponentFragment in the content container. The launch extras decide the layout. With
 * extras, their flags are copied into the fragment's arguments, the nav-bar frame is hidden and
 * the content is pushed below the action bar. Without extras, a NavBarComponentFragment is added
 * instead. A back-stack listener finishes the activity once the stack is empty.
 */
package app.folders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.presentation.common.putArgument
import app.ui.binding.FragmentHostBinding
import dagger.hilt.android.AndroidEntryPoint
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.BaseActivity
import dk.torberel.app.presentation.base.BaseFragment
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentFragment
import dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFragment
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class FoldersActivity : BaseActivity(), MessageView {

    @Inject
    lateinit var presenter: FoldersPresenter

    /**
     * Inflated on first use in onCreate; NONE drops synchronization, so it must only be read from
     * the main thread.
     */
    private val binding: FragmentHostBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHostBinding.inflate(layoutInflater)
    }

    override fun getScreenId(): Int = R.id.folders

    companion object Launcher {
        fun start(context: Context?, overrideCurrentUser: Boolean) {
            // A null context makes the call a no-op.
            context ?: return
            // This launch path always sets extras, so createFolderComponent takes its extras
            // branch and the nav bar stays hidden.
            val intent = Intent(context, FoldersActivity::class.java).apply { putExtra("override_user", overrideCurrentUser) }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.onViewCreated(this)
        setupToolbar()
        // A re-created activity keeps the fragments the fragment manager restored.
        createFolderComponent().let { if (savedInstanceState == null) showFragment(R.id.contentContainer, it) }
        // Fires on every back-stack change, so popping the last entry closes the activity.
        supportFragmentManager.addOnBackStackChangedListener({ finishIfEmpty() })
    }

    private fun createFolderComponent(): BaseFragment {
        val component = FolderComponentFragment()
        intent?.extras?.let {
            Logger.log(it.getBoolean("override_user").toString())
            component.putArgument("override_user", it.getBoolean("override_user", false))

            // Only the key's presence matters: its stored value is ignored and the fragment always
            // receives true.
            if (it.containsKey("pick")) {
                component.putArgument("pick", true)
            }
            binding.contentFrame.visibility = View.GONE
            applyActionBarMargin()
        } ?: run {
            // Without extras the nav bar is shown.
            binding.contentFrame.visibility = View.VISIBLE
            // createFolderComponent also runs on re-creation, so this tag lookup keeps a restored
            // nav bar from being added a second time.
            if (supportFragmentManager.findFragmentByTag(NavBarComponentFragment::class.java.simpleName) == null) supportFragmentManager.beginTransaction()
                .add(R.id.navBarContainer, NavBarComponentFragment(), NavBarComponentFragment::class.java.simpleName)
                .commit()
        }
        return component
    }

    private fun finishIfEmpty() {
        // The isDestroyed check skips finish once the activity is already torn down.
        if (supportFragmentManager.backStackEntryCount == 0 && !isDestroyed) {
            finish()
        }
    }

    private fun applyActionBarMargin() {
        binding.frame.layoutParams = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT).apply {
            var actionBarHeight = 0
            val tv = TypedValue()
            // If the theme lacks actionBarSize the top margin stays 0; for example, 56dp at
            // density 2.0 gives a 112 px margin.
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            }
            setMargins(0, actionBarHeight, 0, 0)
        }
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setTitle(Translation.folders.foldersHeader)
            // Routing through the dispatcher makes the toolbar arrow act like the system back
            // press.
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
