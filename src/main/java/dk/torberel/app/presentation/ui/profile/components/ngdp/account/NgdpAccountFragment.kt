/*
 * Hosts the NGDP account screen, where a tap on the row asks the presenter to withdraw consent.
 * The presenter answers by closing the screen through closeScreen or by calling onConsentFailed.
 * While the menu is built, the toolbar title is set and every item already in the activity toolbar
 * menu is hidden.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemRowBinding
import dk.torberel.app.domain.models.Translation
import javax.inject.Inject
import app.di.MenuRes

class NgdpAccountFragment : NgdpAccountHiltBase(), NgdpAccountView {

    @Inject
    lateinit var presenter: NgdpAccountPresenter

    private var _binding : ItemRowBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun closeScreen() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onConsentFailed() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ItemRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held beyond the view's
        // lifetime.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        setHasOptionsMenu(true)
        bindClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.ngdp_account, menu)
        getBaseActivity()?.getToolbar()?.title = Translation.profile.ngdpAccount
        // Walks indices 0 until size and hides each item already on the activity toolbar menu.
        getBaseActivity()?.getToolbar()?.menu?.let {
            for (i in 0 until it.size()) {
                val item = it.getItem(i)
                item.isVisible = false
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun bindClickListeners() {
        // Because of the safe call, no listener is set when the layout has no contentPanel.
        binding.contentPanel?.setOnClickListener {
            presenter.unsubscribeFromNgdp()
        }
    }
}
