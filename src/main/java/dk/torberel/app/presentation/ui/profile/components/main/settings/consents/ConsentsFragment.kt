/*
 * Shows three consent switches and a list of subscriptions, all driven by the view model's state
 * flow. onViewCreated asks the view model to load, wires the switch listeners, then starts
 * collecting state. Each state emission sets the switches while suppressListener is raised, so the
 * listeners only pass user taps on to the view model's setters. The content stays hidden behind
 * the loading view until the first state in which all four consent flags are non-null. While the
 * fragment is resumed, the activity's back press blocker checks the loading flag.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.FragmentConsentsBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.consent.ConsentSubscription
import dk.torberel.app.presentation.base.getTranslation
import dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionAdapter
import dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsFragment
import kotlinx.coroutines.launch
import app.di.LayoutIds
import res.ResourceIds
import translations.TranslationKeys
import app.viewbinding.viewBinding

class ConsentsFragment :
    ConsentsInjectableFragment(
        LayoutIds.fragmentConsents,
    ) {

    private val binding by viewBinding(FragmentConsentsBinding::bind)
    private val viewModel by viewModels<ConsentsViewModel>()
    /**
     * Created with the fragment instance; tapping a row hands that subscription to
     * openSubscription.
     */
    private val subscriptionsAdapter =
        ConsentSubscriptionAdapter { openSubscription(it) }

    /**
     * suppressListener keeps the check listeners quiet while the switches are changed from code;
     * hasBoundState stays false until all consent flags have arrived once and the content is shown.
     */
    private var suppressListener = false
    private var hasBoundState = false

    /**
     * Removes the blocker set in onResume, so it applies only while this fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        baseActivity?.setBackPressBlocker(null)
    }

    override fun onResume() {
        super.onResume()
        // Back presses are blocked only while isLoading is exactly true; false or null let them
        // through.
        baseActivity?.setBackPressBlocker { viewModel.state.value.isLoading == true }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so each new view must again wait for complete state
        // before its content is revealed.
        hasBoundState = false

        viewModel.loadAll()

        bindListeners()
        setupRecyclerView()
        observeState()

        baseActivity?.toolbar?.setTitle(Translation.profile.consentsTitle)
    }

    private fun bindListeners() {
        binding.ngdpSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (suppressListener) return@setOnCheckedChangeListener

            if (!isChecked) {
                // Turning the consent off has to be confirmed; cancelling or dismissing restores the switch
                var confirmed = false
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getTranslation(TranslationKeys.ngdpChangeTitle))
                    .setMessage(getTranslation(TranslationKeys.ngdpChangeMessage))
                    .setPositiveButton(Translation.defaultSection.ok) { _, _ ->
                        confirmed = true
                        viewModel.setNgdpConsent(isChecked)
                    }
                    .setNegativeButton(Translation.defaultSection.cancel) { _, _ ->
                        suppressListener = true
                        buttonView.isChecked = true
                        suppressListener = false
                    }
                    .setOnDismissListener {
                        if (confirmed) return@setOnDismissListener
                        suppressListener = true
                        buttonView.isChecked = true
                        suppressListener = false
                    }
                    .show()

            } else {
                // Turning the consent on goes straight to the view model without a dialog.
                viewModel.setNgdpConsent(true)
            }
        }

        binding.cprSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (suppressListener) return@setOnCheckedChangeListener
            viewModel.setCprConsent(isChecked)
        }

        binding.nagMeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (suppressListener) return@setOnCheckedChangeListener
            viewModel.setNagMeConsent(isChecked)
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val isComplete = state.ngdp != null &&
                        state.cprProcessing != null &&
                        state.nagMe != null &&
                        state.isNgdpTokenValid != null
                    // Example: if ngdp=true but cprProcessing=null, the emission is skipped. The
                    // first state with all four flags set gives showContent=true once. After that
                    // every emission is applied, even if a flag turns null, which disables and
                    // unchecks that switch.
                    val showContent = !hasBoundState && isComplete
                    if (!hasBoundState && !isComplete) return@collect

                    suppressListener = true
                    updateSwitch(binding.ngdpSwitch, state.ngdp)
                    // Runs after updateSwitch, so the ngdp switch's enabled state depends only on
                    // token validity.
                    binding.ngdpSwitch.isEnabled = state.isNgdpTokenValid == true
                    updateSwitch(binding.cprSwitch, state.cprProcessing)
                    updateSwitch(binding.nagMeSwitch, state.nagMe)

                    if (showContent) {
                        hasBoundState = true
                        // Skips the thumb animation so the first reveal shows the switches already
                        // in their loaded positions.
                        binding.ngdpSwitch.jumpDrawablesToCurrentState()
                        binding.cprSwitch.jumpDrawablesToCurrentState()
                        binding.nagMeSwitch.jumpDrawablesToCurrentState()
                        // Posting defers the swap from loading view to content to a later pass of
                        // the view's message queue.
                        binding.contentView.post {
                            binding.contentView.visibility = View.VISIBLE
                            binding.loadingView.visibility = View.GONE
                        }
                    }
                    // Listeners are re-armed only after all three switches are updated; the
                    // adapter and text below do not touch the switches.
                    suppressListener = false
                    subscriptionsAdapter.setItems(state.subscriptions)
                    binding.ngdpText.text = if (state.isNgdpTokenValid == true) {
                        getTranslation(TranslationKeys.ngdpTokenValidText)
                    } else {
                        getTranslation(TranslationKeys.ngdpTokenInvalidText)
                    }
                }
            }
        }
    }

    private fun updateSwitch(switchCompat: SwitchCompat, isChecked: Boolean?) {
        // A null flag leaves the switch disabled and unchecked.
        switchCompat.isEnabled = isChecked != null
        val isChecked = isChecked ?: false

        // Writes only when the value differs from what is shown.
        if (switchCompat.isChecked != isChecked) {
            switchCompat.isChecked = isChecked
        }
    }

    private fun setupRecyclerView() {
        binding.subscriptionsList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false

            adapter = subscriptionsAdapter

        }
    }

    /**
     * Opens the details screen for the tapped subscription, passing only its id in the arguments
     * bundle.
     */
    private fun openSubscription(subscription: ConsentSubscription) {
        val fragment = ConsentSubscriptionDetailsFragment()
        fragment.arguments = Bundle().apply {
            putString("SUBSCRIPTION_ID", subscription.id)
        }
        baseActivity?.addFragmentOnTop(ResourceIds.fragmentContainer, fragment)
    }
}
