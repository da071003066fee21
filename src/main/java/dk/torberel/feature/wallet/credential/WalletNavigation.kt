package dk.torberel.feature.wallet.credential

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * Entry point for the credential detail modal
 * 
 * @param initialCredentialId The ID of the credential to display
 * @param onDismiss Callback when user closes the screen
 */
@Composable
fun WalletCredentialNavHost(
    navController: NavHostController,
    initialCredentialId: String? = null,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Held above the NavHost, so it outlives the qr_code entry and stays set across navigation;
    // plain remember does not restore it after activity recreation.
    var sheetVisible by remember { mutableStateOf(false) }
    
    // The QR code screen shares the credential screen's ViewModel, so both live in this nav graph
    NavHost(navController = navController, startDestination = "credential", modifier = modifier) {
        // Credential Detail Screen
        composable("credential") {
            // Inside a composable destination this ViewModel is scoped to the "credential" back
            // stack entry, which is why qr_code fetches it through that entry.
            val viewModel: CredentialViewModel = viewModel(factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory)
            val context = LocalContext.current
            
            // Select the initial credential
            LaunchedEffect(initialCredentialId) {
                // Keyed on the ID, so selection reruns only when the ID changes, not on
                // recomposition; a null ID is passed through as is.
                viewModel.selectCredential(initialCredentialId)
            }
            
            // Register passport scan result launcher
            val passportLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Refresh the passport image in the UI
                    viewModel.refreshPassportImage(retryIfMissing = true)
                }
            }
            
            CredentialScreen(
                viewModel = viewModel,
                onKeySelected = { credentialId ->
                    // Launch passport scanner
                    val intent = Intent(context, PassportScanActivity::class.java).apply {
                        putExtra("CREDENTIAL_ID", credentialId)
                    }
                    passportLauncher.launch(intent)
                },
                onPrimaryAction = { 
                    navController.navigate("qr_code")
                },
                onClose = onDismiss
            )
        }
        
        // QR Code Screen (part of credential graph) — scoped to the credential nav entry so the
        // ViewModel (with its loaded disclosures/QR) is reused, not recreated.
        composable("qr_code") {
            // Look up the credential graph's nav-back stack entry once. getBackStackEntry throws
            // IllegalArgumentException if the entry is not found, which yields null here.
            val parentEntry = remember {
                // remember with no keys means the back stack is searched once for this entry, not
                // on every recomposition.
                try {
                    navController.getBackStackEntry("credential")
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

            // Leaving early skips the shared ViewModel lookup, which needs the parent entry as its
            // owner.
            if (parentEntry == null) {
                // The "credential" entry isn't on the back stack; dismiss this stray screen rather than crash.
                LaunchedEffect(Unit) { navController.navigateUp() }
                return@composable
            }
            
            // Get the existing ViewModel instance from parent
            val viewModel: CredentialViewModel = viewModel(parentEntry)
            val uiState by viewModel.uiState.collectAsState()
            val credential = uiState.credential
            val disclosures = viewModel.getDisclosures()
            val selectedDisclosureKeys = viewModel.getSelectedKeys()
            
            // Comparing with true treats a null credential as not an age credential.
            val isAgeCredential = credential?.isAgeCredential == true
            // Only age credentials get an age, and only with a non-null credential, since the date
            // of birth comes from it.
            val maxSelectedAge = if (credential != null && isAgeCredential) {
                maxSelectedAge(disclosures, selectedDisclosureKeys, credential.dateOfBirth)
            } else {
                null
            }
            // For example, an age of 18 gives "18+". The label is null when this is not an age
            // credential or no age results.
            val sharingAgeLabel = maxSelectedAge?.let { "$it+" }
            
            // Nothing is drawn until the credential has loaded.
            if (credential != null) {
                CredentialQRCodeScreen(
                    credential = credential,
                    qrBitmap = uiState.qrCodeBitmap,
                    passportImageBitmap = uiState.passportImageBitmap,
                    isLoading = uiState.isLoading,
                    sharingAgeLabel = sharingAgeLabel,
                    onSelectSharingClick = { sheetVisible = true },
                    onCloseActivity = { navController.navigateUp() }
                )
                
                // Show bottom sheet when visible
                if (sheetVisible) {
                    // The sheet starts from the ViewModel's current keys, and only Save writes a
                    // new selection back. Dismiss leaves it unchanged.
                    SharingConfigBottomSheet(
                        availableDisclosures = disclosures,
                        selectedDisclosureKeys = selectedDisclosureKeys,
                        isAgeCredential = isAgeCredential,
                        ageRangeLabel = sharingAgeLabel,
                        onSave = { newSelectedKeys ->
                            // Update the ViewModel with the new selection
                            viewModel.setSelectedKeys(newSelectedKeys)
                            sheetVisible = false
                        },
                        onDismiss = {
                            sheetVisible = false
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun WalletCredentialNavigation(
    initialCredentialId: String? = null,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the back stack survives recomposition.
    val navController = rememberNavController()
    WalletCredentialNavHost(
        navController = navController,
        initialCredentialId = initialCredentialId,
        onDismiss = onDismiss,
        modifier = modifier
    )
}
