package walletcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the home screen's wallet card asks of the user when it lists no credentials. */
enum class WalletCardState { NGDP_LOGIN_REQUIRED, CREATE_CREDENTIALS }

/** The wallet card without a list: one line on the state and a button that runs onAction. */
@Composable
fun WalletStatusCard(state: WalletCardState, onAction: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(if (state == WalletCardState.NGDP_LOGIN_REQUIRED) "Log in to use your wallet" else "Add your credentials to the wallet")
            Button(onClick = onAction) { Text(if (state == WalletCardState.NGDP_LOGIN_REQUIRED) "Log in" else "Add") }
        }
    }
}

/**
 * The wallet's credentials, one row each (age credentials, the ids in ageCredentialIds, are named
 * so); a row opens its credential, the button adds the missing kind.
 */
@Composable
fun WalletCredentialsSection(
    credentialIds: List<String>,
    ageCredentialIds: Set<String>,
    onHeaderClick: () -> Unit,
    onOpen: (String) -> Unit,
    onShare: (String) -> Unit,
    onAdd: () -> Unit
) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text("Wallet", Modifier.clickable(onClick = onHeaderClick))
            credentialIds.forEach { id ->
                Text(if (id in ageCredentialIds) "Age credential" else "ID credential", Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { onOpen(id) })
            }
            Button(onClick = onAdd) { Text("Add") }
        }
    }
}
