/*
 * Renders a scrollable screen confirming a verified credential: a checkmark, a title, and a white
 * card listing the credential's claims. Each claim key becomes a label through
 * localizedClaimLabel, and each value becomes display text through localizedClaimValue. That
 * function first asks shouldMask whether the value looks like an identifier, token, URL or
 * structured data, and shows "****" if so. Rows are sorted by their displayed label and separated
 * by dividers. All fixed texts come from validationText with ResourceIds keys.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import theme.BackgroundColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import java.util.UUID

// ─── Credential row ─────────────────────────────────────────────────────────

@Composable
private fun CredentialRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = PrimaryTextColor
        )
        // The label sits above the value with a 4dp gap, and the value is drawn in the secondary
        // color.
        Spacer(Modifier.height(4.dp))
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            color = SecondaryTextColor
        )
    }
}

// ─── Credential verification view ────────────────────────────────────────────

@Composable
fun CredentialVerificationScreen(
    credentialData: CredentialData,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundColor)
            .verticalScroll(rememberScrollState())
    ) {
        // Success checkmark
        SuccessCheckmarkView(
            size = 200.dp,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 22.dp)
        )

        Text(
            text = validationText(ResourceIds.credentialVerifiedTitle),
            style = MaterialTheme.typography.titleMedium,
            color = PrimaryTextColor,
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .padding(top = 22.dp)
        )

        // Claims card
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 22.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
        ) {
            // With no claims, the card still shows one row holding the no-claims label and an
            // empty value.
            if (credentialData.claims.isEmpty()) {
                CredentialRow(
                    label = validationText(ResourceIds.noClaimsLabel),
                    value = ""
                )
            } else {
                // Each claim is paired with its label and display value before sorting, so the
                // order follows what users read rather than the raw keys. Lowercasing makes the
                // sort case-insensitive.
                val localizedClaims = credentialData.claims
                    .map { claim ->
                        Triple(
                            claim,
                            localizedClaimLabel(claim.key),
                            localizedClaimValue(claim.key, claim.value)
                        )
                    }
                    .sortedBy { it.second.lowercase() }

                // A divider is drawn before every row except the first, so n rows get n−1
                // dividers.
                localizedClaims.forEachIndexed { index, (_, claimLabel, claimValue) ->
                    if (index > 0) {
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 16.dp),
                            color = Color(0xFFE0E0E0)
                        )
                    }
                    CredentialRow(
                        label = claimLabel,
                        value = claimValue
                    )
                }
            }
        }

        Spacer(Modifier.height(100.dp))
    }
}

@Composable
private fun localizedClaimLabel(key: String): String {
    // Matching uses the lowercased key, so "Full_Name" and "full_name" get the same label. Several
    // aliases share one label.
    return when (key.lowercase()) {
        "age_range" -> validationText(ResourceIds.ageRangeLabel)
        "full_name", "name", "given_name", "family_name" -> validationText(ResourceIds.nameLabel)
        "birthdate", "birth_date", "date_of_birth", "dob", "birthday" -> validationText(ResourceIds.birthDateLabel)
        "age" -> validationText(ResourceIds.ageLabel)
        "cpr_number", "cpr" -> validationText(ResourceIds.cprLabel)
        "torberel_identity_id", "eboksid" -> validationText(ResourceIds.torberelIdLabel)
        "identity" -> validationText(ResourceIds.identityLabel)
        else -> {
            // For a key such as "age_over_18", the text after the last underscore ("18") replaces
            // the "[age]" placeholder in the ageOverLabel template.
            if (key.lowercase().startsWith("age_over_")) {
                val age = key.substringAfterLast('_')
                validationText(ResourceIds.ageOverLabel).replace("[age]", age)
            } else {
                // Unknown keys keep their original case, with underscores turned into spaces and
                // the first character uppercased, e.g. "home_town" becomes "Home town".
                key.replace('_', ' ').replaceFirstChar { ch -> ch.uppercase() }
            }
        }
    }
}

@Composable
private fun localizedClaimValue(key: String, value: String): String {
    // The key is trimmed and lowercased, and the value is trimmed, so the mask and yes/no checks
    // ignore case and surrounding whitespace in the key.
    val normalizedKey = key.trim().lowercase()
    val raw = value.trim()
    return when {
        // Masking is checked first, so a masked key whose value is "true" shows "****" rather than
        // yes.
        shouldMask(normalizedKey, raw) -> "****"
        raw.lowercase() == "true" -> validationText(ResourceIds.yes)
        raw.lowercase() == "false" -> validationText(ResourceIds.no)
        else -> raw
    }
}

private fun shouldMask(normalizedKey: String, value: String): Boolean {
    // Blank values are never masked and pass through to the later checks unchanged.
    if (value.isBlank()) return false
    // Values under these keys are masked whenever they are non-blank, whatever their content.
    if (normalizedKey in setOf(
            "torberel_identity_id",
            "eboksid",
            "identity",
            "identity_id",
            "sub",
            "jti",
            "iss",
            "aud",
            "nonce",
            "cnf",
            "kid",
            "vct"
        )
    ) {
        return true
    }
    // Values starting like JSON objects or arrays are hidden.
    if (value.startsWith("{") || value.startsWith("[")) return true
    if (value.startsWith("http://") || value.startsWith("https://")) return true
    // A value containing a '~' and at least two dots, such as "a.b.c~d", is treated as a token.
    if (value.contains("~") && value.count { it == '.' } >= 2) return true
    // Any string that UUID.fromString accepts is masked. runCatching turns its parse exception
    // into a false result.
    if (runCatching { UUID.fromString(value) }.isSuccess) return true
    // Long token-like values without whitespace
    if (value.length >= 24 &&
        value.none { it.isWhitespace() } &&
        value.all { it.isLetterOrDigit() || it in setOf('-', '_', '.', '=') }
    ) {
        return true
    }
    // Anything not caught above is shown as-is.
    return false
}
