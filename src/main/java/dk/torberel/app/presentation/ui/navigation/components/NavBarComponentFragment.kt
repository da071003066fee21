/*
 * Bottom navigation bar that labels its menu items from translations and opens MainActivity on the
 * tapped section. The selection is kept in a companion field shared by every instance, so each new
 * activity's bar highlights the last choice. The exception is a default theme id other than -1
 * from the activity, which replaces that choice. The binding exists only between onCreateView and
 * onDestroyView.
 */
package dk.torberel.app.presentation.ui.navigation.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.ui.binding.BottomNavBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import app.di.MenuRes
import app.di.ResourceIds

@kotlin.Deprecated("MainActivity shows the sections itself")
class NavBarComponentFragment: HiltNavBarFragmentBase(), MessageView {

    lateinit var presenter: NavBarComponentPresenter

    private var _binding: BottomNavBinding? = null
    /**
     * Throws when _binding is null, which is the case before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        // Shared by all instances, as each selection starts a new activity
        private var selectedItemId = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomNavBinding.inflateInto(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        setupMenu()
        bindInsets()
    }

    private fun setupMenu() {
        binding.navigationView.inflateMenu(MenuRes.navBar)
        val menu = binding.navigationView.menu
        menu.findItem(ResourceIds.navHome).title = Translation.mainnav.homeButton
        menu.findItem(ResourceIds.navMail).title = Translation.mainnav.mailButton
        menu.findItem(ResourceIds.navSenders).title = Translation.mainnav.sendersButton
        menu.findItem(ResourceIds.navChannels).title = Translation.mainnav.channelsButton
        menu.findItem(ResourceIds.navProfile).title = Translation.mainnav.profileButton
        (baseActivity)?.getDefaultThemeId()?.let { defaultThemeId ->
            if(defaultThemeId != -1)
                selectedItemId = defaultThemeId
        }
        binding.navigationView.selectedItemId = selectedItemId
        binding.navigationView.setOnItemSelectedListener { item ->
            this.baseActivity?.let { baseActivity ->
                val currentContext = context ?: return@setOnItemSelectedListener false
                baseActivity.startActivity(MainActivity.createIntent(currentContext, MainSection.fromId(item.itemId)))
            }
            // Zero for both the enter and exit animations makes the switch to the new activity
            // appear instant.
            baseActivity?.overridePendingTransition(0, 0)
            selectedItemId = item.itemId
            // Returning false leaves this bar's highlight unchanged. The new activity's bar shows
            // the item through the shared selectedItemId.
            false
        }
    }

    private fun bindInsets() {
        // Replaces the view's own inset handling; insets are passed on unchanged
        ViewCompat.setOnApplyWindowInsetsListener(binding.navigationView) { _, insets ->
            insets
        }
    }
}
