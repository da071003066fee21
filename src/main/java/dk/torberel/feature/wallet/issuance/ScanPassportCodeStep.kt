/*
 * Builds the passport scanning step. It places a fixed-height camera preview above a scrollable
 * area that holds a title, a description and a text link for manual entry. Scan results and errors
 * from the scanner go straight to the caller's callbacks. The caller owns the isScanning flag and
 * passes it both to the scanner view and to a one-time start check.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.Button as TorbeRelButton
import button.ButtonStyle
import dk.torberel.core.passport.MrzData
import scanner.rememberPassportScanner
import theme.PrimaryText
import theme.ScreenBackground
import theme.SecondaryText
import dk.torberel.app.R

@Composable
public fun ScanPassportCodeStep(
  isScanning: Boolean,
  onScanClicked: () -> Unit,
  onMrzScanned: (MrzData) -> Unit,
  onScanError: (Throwable) -> Unit,
  onEnterManually: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Keyed on Unit, so this runs only on the first composition. It reads isScanning as it was then,
  // and later changes to the flag do not start a scan.
  LaunchedEffect(Unit) {
    // Calls onScanClicked only when scanning is not already on, so a recomposition after the flag
    // changes does not start a scan twice.
    if (!isScanning) {
      onScanClicked()
    }
  }
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(ScreenBackground),
  ) {
    // Camera preview area for reading the passport's machine readable zone
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(244.dp)
        .clipToBounds()
        .background(Color.Black),
    ) {
      // The scanner view gets the same isScanning flag, so it follows whatever state the caller
      // keeps.
      rememberPassportScanner().ScannerView(
        isScanning = isScanning,
        onMrzScanned = onMrzScanned,
        onScanError = onScanError,
        modifier = Modifier.fillMaxSize(),
      )
    }
    // weight(1f) gives this column all the height left below the 244dp preview. The vertical
    // scroll keeps the manual-entry link reachable when the text does not fit.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.Start,
    ) {
      Spacer(modifier = Modifier.height(24.dp))
      Text(
        text = issuanceText(R.string.scan_passport_title),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = PrimaryText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.headlineMedium,
      )
      Spacer(modifier = Modifier.height(16.dp))
      Text(
        text = issuanceText(R.string.scan_passport_description),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = SecondaryText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyLarge,
      )
      Spacer(modifier = Modifier.height(8.dp))
      // With fillMaxWidth set to false, the link is only as wide as its text, and the 50dp bottom
      // padding leaves room after it when scrolled to the end.
      TorbeRelButton(
        text = issuanceText(R.string.scan_passport_enter_manually),
        onClick = onEnterManually,
        style = ButtonStyle.TEXT_LINK,
        modifier = Modifier.padding(start = 24.dp, top = 8.dp, bottom = 50.dp),
        fillMaxWidth = false,
      )
    }
  }
}
