/*
 * Hosts the passport scan screen and connects it to NFC hardware. While started, it collects the
 * view model's uiState to turn foreground NFC dispatch on or off following isScanning, and
 * collects loading to end the activity with RESULT_OK. Tags reach onNewIntent through a single-top
 * PendingIntent and are forwarded to the view model. onResume and onPause re-apply and drop
 * dispatch so it is only active in the foreground.
 */
package dk.torberel.feature.wallet.credential

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import theme.Theme

class PassportScanActivity : PassportScanActivityBase() {

    private val viewModel: PassportScanViewModel by viewModels()
    /**
     * Null on devices without NFC, in which case both dispatch helpers return without doing
     * anything.
     */
    private val nfcAdapter by lazy { NfcAdapter.getDefaultAdapter(this) }
    /**
     * Lazy because building it needs the activity instance.
     */
    private val pendingIntent by lazy { createPendingIntent(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(CredentialStyleIds.openEnter, CredentialStyleIds.openExit)

        lifecycleScope.launch {
            // Collectors are cancelled on stop and relaunched on start, so NFC toggling and
            // finishing only happen while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        if (state.isScanning) {
                            // This can run before onResume, when the platform rejects enabling
                            // dispatch; runCatching absorbs that, and onResume enables it again.
                            enableNfcDispatch()
                        } else {
                            disableNfcDispatch()
                        }
                    }
                }
                launch {
                    viewModel.loading.collect { isFinished ->
                        if (isFinished) {
                            setResult(RESULT_OK)
                            finishWithTransition()
                        }
                    }
                }
            }
        }

        setContent {
                Theme {
                    PassportScanScreen(
                        viewModel = viewModel,
                        onClose = ::finishWithTransition,
                    )
                }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWithTransition()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables what onPause disabled, provided scanning is still in progress.
        if (viewModel.uiState.value.isScanning) {
            enableNfcDispatch()
        }
    }

    override fun onPause() {
        // Disabled before super.onPause because the platform requires foreground dispatch to be
        // released while the activity is still resumed.
        disableNfcDispatch()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action
        if (action == NfcAdapter.ACTION_TECH_DISCOVERED ||
            action == NfcAdapter.ACTION_TAG_DISCOVERED ||
            action == NfcAdapter.ACTION_NDEF_DISCOVERED
        ) {
            // IntentCompat picks the right getParcelableExtra overload for the API level; an
            // intent without a tag is ignored.
            val tag = IntentCompat.getParcelableExtra(intent, NfcAdapter.EXTRA_TAG, Tag::class.java)
            if (tag != null) {
                viewModel.onNfcTagDiscovered(tag)
            }
        }
    }

    // Routes discovered NFC tags to this activity while it is in the foreground.
    private fun enableNfcDispatch() {
        val adapter = nfcAdapter ?: return
        // Passing null filters and tech lists dispatches every discovered tag to this activity.
        runCatching { adapter.enableForegroundDispatch(this, pendingIntent, null, null) }
    }

    private fun disableNfcDispatch() {
        val adapter = nfcAdapter ?: return
        runCatching { adapter.disableForegroundDispatch(this) }
    }

    private fun finishWithTransition() {
        finish()
        overridePendingTransition(CredentialStyleIds.closeEnter, CredentialStyleIds.closeExit)
    }

    companion object {
        private fun createPendingIntent(activity: PassportScanActivity): PendingIntent {
            val intent = Intent(activity, activity.javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // From Android S a mutability flag is mandatory, and it must be mutable so the system
            // can add EXTRA_TAG.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getActivity(activity, 0, intent, flags)
        }
    }
}
