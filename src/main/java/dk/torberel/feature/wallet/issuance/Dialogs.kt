/*
 * Shows an alert dialog with a confirm and a dismiss button; the confirm button calls onConfirm,
 * and both the dismiss button and a dismiss request call onDismiss.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import button.TorbeRelAlertDialog

@Composable
public fun SkipPassportDialog(
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
) {
  // The icon, title and both button labels all come from DialogComposables.
  TorbeRelAlertDialog(
    onDismissRequest = onDismiss,
    icon = DialogComposables.icon,
    title = DialogComposables.title,
    confirmButton = {
      TextButton(
        onClick = onConfirm,
        content = DialogComposables.confirmLabel,
      )
    },
    dismissButton = {
      TextButton(
        onClick = onDismiss,
        content = DialogComposables.dismissLabel,
      )
    },
  )
}
