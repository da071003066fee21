/*
 * Hosts the wallet credential screens: passes an optional credential id from the launching intent
 * into themed navigation and finishes the activity on dismiss.
 */
package dk.torberel.feature.wallet.credential

import android.os.Bundle
import androidx.activity.compose.setContent
import theme.Theme

class CredentialActivity : CredentialActivityBase() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the launcher set no such extra.
        val credentialId = intent.getStringExtra("CREDENTIAL_ID")
        setContent {
            Theme {
                WalletCredentialNavigation(
                    initialCredentialId = credentialId,
                    onDismiss = { finish() },
                )
            }
        }
    }
}
