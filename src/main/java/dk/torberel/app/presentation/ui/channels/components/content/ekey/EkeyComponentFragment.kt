/*
 * Lists the ekeys in a recycler view and opens the detail, add and settings screens from it.
 * onViewCreated wires the recycler, toolbar and listeners, then collects the view model's uiState.
 * Each emission replaces the whole list and sets loading visibility. Pull to refresh and the
 * adapter's delete callback both go to the view model, so the list only changes through uiState.
 * newInstance stores the given list in the arguments under "VAULT".
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentChannelEkeyBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.channel.ekey.Ekey
import dk.torberel.app.domain.models.channel.ekey.Login
import dk.torberel.app.domain.models.channel.ekey.Note
import dk.torberel.app.domain.models.channel.ekey.Pin
import dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenFragment
import dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponent
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivity
import ekey.add.EkeyAddFragment
import app.presentation.common.putArgument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di.LayoutIds
import app.di.ResDrawable
import app.di.ResourceIds
import app.viewbinding.viewBinding
import views.setScrollingEnabled

class EkeyComponentFragment : EkeySubFragmentBase(LayoutIds.fragmentChannelEkey) {

    private val binding: FragmentChannelEkeyBinding by viewBinding(FragmentChannelEkeyBinding::bind)
    private val viewModel: EkeyComponentViewModel by viewModels()
    /**
     * The adapter is created once per fragment instance and is attached again to each new recycler
     * view in setupRecycler.
     */
    private val adapter = EkeyAdapter(::onEkeyClicked)

    private fun onEkeyClicked(ekey: BaseEkey) {
        val fragment = EkeyOpenFragment()

        // The argument key depends on the subtype, and branches are tried in order. A key matching
        // Login, Pin or Note is therefore never handled by the Ekey branch. A subtype matching no
        // branch opens the fragment without an argument.
        when (ekey) {
            is Login -> fragment.putArgument("login", ekey)
            is Pin -> fragment.putArgument("pin", ekey)
            is Note -> fragment.putArgument("note", ekey)
            is Ekey -> fragment.putArgument("ekey", ekey)
        }

        // Nothing opens while the fragment has no base activity.
        baseActivity?.addFragment(ResourceIds.fragmentContainer, fragment, true)
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener {
            refreshEkeys()
        }
        binding.button.setOnClickListener {
            onAddClicked(it)
        }
    }

    private fun submitEkeys(keys: List<BaseEkey>) {
        binding.emptyStateTv.isVisible = keys.isEmpty()
        // Each key is wrapped as ListItem.EkeyItem, and a new list is always submitted.
        adapter.submitList(keys.map<BaseEkey, ListItem> { key -> ListItem.EkeyItem(key) }.toMutableList())
        // observeViewModel calls setLoading again right after this, so the final visibility
        // follows the state's isLoading.
        setLoading(false)
    }

    private fun refreshEkeys() {
        viewModel.getEKeys()
    }

    private fun onAddClicked(view: View) {
        baseActivity?.apply {
            addFragment(ResourceIds.fragmentContainer, EkeyAddFragment(), true)
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(EkeyDividerDecoration(requireContext()))
        // This listener handles deletion, separate from the constructor callback that opens a key.
        adapter.clickListener = {
            viewModel.onDeleteKey(it)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setScrollingEnabled(false)
    }

    private fun setupToolbar() {
        baseActivity?.toolbar?.let { bar ->
            bar.menu.clear()
            bar.setTitle(Translation.ekey.topBarTitle)

            bar.setNavigationIcon(ResDrawable.navigationBack)
            bar.setNavigationOnClickListener { v ->
                onNavigateBack(v)
            }

            bar.menu.add("_settings").let { menuItem ->
                menuItem.setIcon(ResDrawable.settingsIcon)
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menuItem.setOnMenuItemClickListener {
                    // Returning true marks the click as handled, even when no channel is present.
                    return@setOnMenuItemClickListener onSettingsClicked(it)
                }
            }
        }
    }

    private fun onNavigateBack(v: View?) {
        baseActivity?.finish()
    }

    private fun onSettingsClicked(item: MenuItem): Boolean {
        (baseActivity as EkeyContentActivity).channel?.let { channel ->
            val bundle = Bundle().apply {
                putCharSequence("arguments", "ekey")
                putParcelable(Channel::class.java.simpleName, channel)
            }
            baseActivity?.openComponent(ChannelSettingsComponent::class.java, bundle)
        }
        return true
    }

    private fun observeViewModel() {
        viewModel.uiState
            .flowWithLifecycle(lifecycle)
            .onEach {
                submitEkeys(it.ekeysList)
                setLoading(it.isLoading)
            }.launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        setupToolbar()
        setupListeners()

        observeViewModel()
    }

    private fun setLoading(isLoading: Boolean) {
        // Content and progress bar are always shown opposite each other. The refresh spinner is
        // stopped only once loading has ended.
        binding.content.isVisible = !isLoading
        binding.progressBar.isVisible = isLoading
        if (!isLoading) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    companion object Factory {

        fun newInstance(vault: List<BaseEkey>): EkeyComponentFragment {
            return EkeyComponentFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because the bundle needs that type.
                    putParcelableArrayList("VAULT", ArrayList(vault))
                }
            }
        }
    }
}
