/*
 * Hosts the wallet validation flow. It reads a deeplink at start and passes it, with a view model
 * scoped to this activity, to WalletValidationNavigation. Closing the flow ends the activity, and
 * redirect URIs are opened in another app through an ACTION_VIEW intent.
 */
package dk.torberel.feature.wallet.validation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import theme.Theme

class WalletValidationActivity : WalletValidationActivityBase() {

    private val viewModel: WalletValidationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent's data URI takes precedence over the extra; if neither is present, null is
        // passed on as the initial QR type.
        val deeplink = intent.data?.toString() ?: intent.getStringExtra(EXTRA_WALLET_DEEPLINK)
        setContent {
            Theme {
                WalletValidationNavigation(
                    viewModel = viewModel,
                    initialQrType = deeplink,
                    onClose = { finish() },
                    onOpenRedirectUri = { redirectUri ->
                        openUri(redirectUri)
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    private fun openUri(uriString: String) {
        // Any failure while starting the viewer, such as no app able to handle the URI, is
        // dropped, and the flow stays open.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)))
        }
    }

    companion object {
        private const val EXTRA_WALLET_DEEPLINK = "wallet_deeplink"

        fun createIntent(context: Context, deeplink: String?): Intent {
            return Intent(context, WalletValidationActivity::class.java).apply {
                // The extra is only written for a non-null deeplink.
                if (deeplink != null) {
                    putExtra(EXTRA_WALLET_DEEPLINK, deeplink)
                }
            }
        }
    }
}
