/*
 * Holds a hand-entry form for three passport values as three independent pieces of remembered
 * string state, each bound to one input field whose change callback writes straight back into it.
 * Every write triggers recomposition, which re-evaluates the button's enabled check against the
 * current values. Nothing is validated here beyond non-blank, and values leave the form only
 * through the continue callback, trimmed.
 */
package dk.torberel.feature.wallet.issuance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.PrimaryButton
import button.TorbeRelDateField
import button.TorbeRelTextField
import localization.ResourceIds
import resources.Strings
import theme.backgroundColor
import theme.bodyTextColor
import theme.titleTextColor

/**
 * The passport's machine-readable fields typed by hand: number, date of birth and expiry (YYMMDD), seeded
 * from [passportData] when the step first shows; a tap outside the fields clears focus. Continue is enabled
 * once all three are filled in and hands them on.
 */
@Composable
fun PassportInfoStep(
    passportData: PassportData?,
    onContinue: (passportNumber: String, dateOfBirth: String, expiryDate: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The initializer runs only on first composition, so a later change to passportData does not
    // overwrite what the user typed. A null passportData or null field starts the box empty.
    var passportNumber by remember { mutableStateOf(passportData?.passportNumber ?: "") }
    var dateOfBirth by remember { mutableStateOf(passportData?.dateOfBirth ?: "") }
    var expiryDate by remember { mutableStateOf(passportData?.expiryDate ?: "") }
    // Read during composition so the click lambda below can call it. Composition locals cannot be
    // read from inside that callback.
    val focusManager = LocalFocusManager.current
    // With the indication set to null, a tap on the background shows no ripple. The interaction
    // source is remembered so a new one is not created on each recomposition.
    Column(
        modifier
            .fillMaxSize()
            .background(backgroundColor())
            .clickable(remember { MutableInteractionSource() }, indication = null) { focusManager.clearFocus() },
    ) {
        // The weight of 1 gives the scrolling form all height left over after the button. A long
        // form therefore scrolls while the button stays pinned at the bottom.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).fillMaxWidth().padding(horizontal = 24.dp)) {
            Spacer(Modifier.height(24.dp))
            Text(stringResource(Strings.passportInfoTitle), color = titleTextColor(), textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(Strings.passportInfoDescription), color = bodyTextColor(), textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(24.dp))
            // Each keystroke replaces the state, which recomposes the screen and refreshes the
            // button's enabled check.
            TorbeRelTextField(passportNumber, { passportNumber = it }, stringResource(Strings.passportNumberLabel),
                Modifier.fillMaxWidth(), supportingText = stringResource(Strings.passportNumberHint))
            Spacer(Modifier.height(16.dp))
            TorbeRelDateField(dateOfBirth, { dateOfBirth = it }, stringResource(ResourceIds.dateOfBirthLabel), Modifier.fillMaxWidth())
            Spacer(Modifier.height(16.dp))
            TorbeRelDateField(expiryDate, { expiryDate = it }, stringResource(ResourceIds.dateOfExpiryLabel), Modifier.fillMaxWidth())
        }
        // The enabled check uses isNotBlank, so input made only of spaces keeps the button
        // disabled. The click lambda reads the state at tap time and trims it, so " AB123 " is
        // passed as "AB123".
        PrimaryButton(
            stringResource(Strings.continueButton),
            { onContinue(passportNumber.trim(), dateOfBirth.trim(), expiryDate.trim()) },
            Modifier.padding(horizontal = 34.dp).padding(bottom = 20.dp),
            enabled = passportNumber.isNotBlank() && dateOfBirth.isNotBlank() && expiryDate.isNotBlank(),
        )
    }
}
