package dialog

import androidx.compose.runtime.Composable
import button.TorbeRelAlertDialog

/** The app's alert dialog as the issuance flow calls it: an icon, a message and one button. */
@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    icon: @Composable () -> Unit,
    text: @Composable () -> Unit,
    confirmButton: @Composable () -> Unit,
) = TorbeRelAlertDialog(onDismissRequest = onDismissRequest, icon = icon, text = text, confirmButton = confirmButton)
