/*
 * Debug settings screen that shows what its presenter asks for: an environment spinner, a language
 * spinner and clipboard copies. Button taps go either to the presenter or straight to other debug
 * activities. onViewCreated fixes the order: build the language map from NStack, attach to the
 * presenter, wire the buttons, then call start(), which may call back into showEnvironments or
 * selectLanguage. Spinner choices flow back out in two ways: environment names go to the
 * presenter, while language choices are applied directly through NStack without the presenter.
 */
package dk.torberel.app.presentation.ui.debug.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import app.di.LayoutIds
import databinding.FragmentDebugOptionsComponentBinding
import app.viewbinding.viewBinding
import config.Environment
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivity
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecTesterActivity
import dk.torberel.app.presentation.ui.debug.screens.future.DebugFutureTestActivity
import dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivity
import dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginActivity
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.taltaren.nstack.kotlin.NStack
import logging.Logger
import java.util.Locale
import javax.inject.Inject

class DebugOptionsFragment : DebugComponentBaseFragment(), DebugOptionsView {

    @Inject
    lateinit var presenter: DebugOptionsPresenter

    private val binding: FragmentDebugOptionsComponentBinding by viewBinding(FragmentDebugOptionsComponentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.FRAGMENT_DEBUG_OPTIONS_COMPONENT, container, false)
    }

    /**
     * Close finishes the host activity, and reset and refresh are handed to the presenter. Every
     * other button opens its own debug activity with a plain intent carrying no extras.
     */
    private fun bindClickListeners() {
        binding.closeButton?.setOnClickListener {
            activity?.finish()
        }
        binding.resetButton?.setOnClickListener {
            presenter.onResetClicked()
        }
        binding.refreshButton?.setOnClickListener {
            presenter.onRefreshClicked()
        }

        binding.ngdpOptionsButton?.setOnClickListener {
            startActivity(Intent(context, NgdpOptionsActivity::class.java))
        }

        binding.dnssecButton?.setOnClickListener {
            startActivity(Intent(context, DebugDnssecTesterActivity::class.java))
        }

        binding.ngdpLoginButton?.setOnClickListener {
            startActivity(Intent(context, NgdpLoginActivity::class.java))
        }

        binding.updateOptionsButton.setOnClickListener {
            startActivity(Intent(context, UpdateOptionsActivity::class.java))
        }

        binding.biometricLoginButton?.setOnClickListener {
            startActivity(Intent(context, DebugBiometricLoginActivity::class.java))
        }

        binding.futureTestButton?.setOnClickListener {
            startActivity(Intent(context, DebugFutureTestActivity::class.java))
        }
    }

    /**
     * Spinner items are the map keys in iteration order. A Map iterates keys and values in the
     * same order, so the index of curEnv among the values is also its spinner position.
     */
    override fun showEnvironments(environments: Map<String, Environment>, curEnv: Environment?) {
        //populate the environment spinner
        val list = ArrayList<String>(environments.keys)
        val dataAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, list)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.environmentSpinner.adapter = dataAdapter
        try {
            // If curEnv is null or not in the map, indexOf yields -1. Any exception thrown by
            // setSelection is logged instead of propagated.
            binding.environmentSpinner.setSelection(environments.values.indexOf(curEnv))
        }catch (e : Throwable){
            Logger.error(e)
        }
        // The listener is attached after the initial selection. It reports the selected item to
        // the presenter as a String, which holds because the adapter contains only the map keys;
        // the spinner may also fire it once for its initial selection.
        binding.environmentSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                val selectedItem = binding.environmentSpinner.selectedItem
                presenter.onEnvironmentSelected(selectedItem as String)
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Maps language code to Locale and is built in onViewCreated. associateBy keeps the last
     * Locale when two share a code, so en-GB listed after en-US leaves only en-GB under "en".
     */
    lateinit var languageMap: Map<String, Locale>
    /**
     * configIndex is used as a position in the key list, so it must be below the number of
     * available languages. Picking an item applies its Locale through NStack, not through the
     * presenter.
     */
    override fun selectLanguage(configIndex: Int) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, languageMap.keys.toList())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.languageSpinner.adapter = adapter
        binding.languageSpinner.setSelection(configIndex)
        binding.languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                val selectedItem = binding.languageSpinner.selectedItem
                languageMap[selectedItem as String]?.let {
                    NStack.setLanguage(it)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Does nothing, not even the toast, when baseActivity is null. The toast still shows if the
     * clipboard service returns null.
     */
    override fun copyToClipboard(id: String) {
        baseActivity?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("id", id)
            clipboard?.let {
                it.setPrimaryClip(clip)
            }
            Toast.makeText(it, "Copy to clipboard: $id", Toast.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede onViewCreated and start(), since start() may lead to selectLanguage, which reads this
        // map.
        languageMap = NStack.getAvailableLanguages().associateBy { it.language }
        presenter.onViewCreated(this)
        bindClickListeners()
        presenter.start()
        // Hidden after start(), so this overrides any visibility that start() set on it.
        binding.legacyView.visibility = View.GONE
    }
}
