/*
 * Shows a sign-in approval screen inside a Material 3 scaffold whose top bar has a title and a
 * close button. The request is fixed to RequestData.EMPTY and the status to ValidationStatus.Idle,
 * so the screen gets no live data. Reject, close and the top bar's close icon all end the activity
 * through finish().
 */
package dk.torberel.feature.wallet.validation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import theme.Theme
import theme.ThemeColors

class WalletSignInActivity : ComponentActivity() {

    /**
     * TopAppBar is marked experimental in Material 3, so this opt-in is needed for it to compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One value feeds both the title and the screen body, so both always describe the same
        // request.
        val requestData = RequestData.EMPTY
        setContent {
            Theme {
                // The padding passed to the content lambda is applied to the screen below, which
                // keeps it from drawing under the top bar.
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = {
                                Text(
                                    text = requestScreenTitle(requestData),
                                    style = MaterialTheme.typography.titleLarge,
                                    fontWeight = FontWeight.SemiBold,
                                    color = ThemeColors.error,
                                )
                            },
                            actions = {
                                // Closes the sign-in screen
                                IconButton({ finish() }) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            },
                            colors = TopAppBarDefaults.topAppBarColors(Color.White),
                        )
                    },
                ) { padding ->
                    ApproveRequestScreen(
                        requestData = requestData,
                        viewState = ValidationStatus.Idle,
                        onApprove = {},
                        onReject = { finish() },
                        onClose = { finish() },
                        modifier = Modifier.fillMaxSize().padding(padding),
                    )
                }
            }
        }
    }
}
