package dk.torberel.feature.wallet.issuance

import android.app.PendingIntent
import android.content.Context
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

/**
 * Issues the wallet's credentials of the [IssuanceScope] it is started with: the steps of
 * [IssuanceNavigation] on [IssuanceViewModel], and the passport chip's tag handed to the view model
 * while it waits for one.
 */
class IssuanceActivity : IssuanceActivityBase() {

    private val viewModel: IssuanceViewModel by viewModels()
    private val nfcAdapter by lazy { NfcAdapter.getDefaultAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val variant = IssuanceScope.fromName(intent.getStringExtra(EXTRA_VARIANT))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // ScanState.Failed is the state in which the view model takes a tag.
                viewModel.state.collect { state ->
                    if (state is ScanState.Failed) enableNfcDispatch() else disableNfcDispatch()
                }
            }
        }
        setContent {
            Theme {
                IssuanceNavigation(
                    viewModel = viewModel,
                    issuanceVariant = variant,
                    onClose = { finish() },
                )
            }
        }
    }

    override fun onPause() {
        disableNfcDispatch()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val tag = IntentCompat.getParcelableExtra(intent, NfcAdapter.EXTRA_TAG, Tag::class.java) ?: return
        viewModel.onNfcTagDiscovered(tag)
    }

    private fun enableNfcDispatch() {
        val adapter = nfcAdapter ?: return
        val intent = Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        runCatching { adapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, intent, flags), null, null) }
    }

    private fun disableNfcDispatch() {
        val adapter = nfcAdapter ?: return
        runCatching { adapter.disableForegroundDispatch(this) }
    }

    companion object {
        private const val EXTRA_VARIANT = "issuance_variant"

        /** A null variant adds no extra; the activity then issues what [IssuanceScope.fromName] falls back to. */
        fun createIntent(context: Context, variant: IssuanceScope?): Intent =
            Intent(context, IssuanceActivity::class.java).apply {
                if (variant != null) putExtra(EXTRA_VARIANT, variant.name)
            }
    }
}
