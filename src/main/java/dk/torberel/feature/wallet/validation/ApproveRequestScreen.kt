/*
 * Renders the wallet's screen for a credential request and turns raw request data into readable
 * labels. ApproveRequestScreen picks one full-screen view from the ValidationStatus it is given.
 * Only the Idle branch lists the requested fields and shows the slide control wired to onApprove;
 * the other branches show fixed localized text. Each field row gets its text from
 * localizedClaimLabel, which reduces a display name or id with firstPathSegment and
 * extractAgeOver, maps it through localizedClaimDisplayName, and otherwise falls back to a
 * humanized id. requestScreenTitle gives callers a title by trying the credential type first and
 * the purpose second.
 */
package dk.torberel.feature.wallet.validation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import resources.ValidationResourceIds
import theme.ThemeColors

@Composable
fun ApproveRequestScreen(requestData: RequestData,
        viewState: ValidationStatus,
        onApprove: () -> Unit,
        onReject: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier = Modifier) {
    // Every branch forwards the caller's modifier, so outer sizing or padding applies to whichever
    // view is shown; the Error branch is the only one that carries data, its code string.
    when (viewState) {
        ValidationStatus.Success -> {
            LoadingView(modifier = modifier)
        }

        ValidationStatus.Idle -> {
            ApproveView(
                requestData = requestData,
                onApprove = onApprove,
                onReject = onReject,
                modifier = modifier
            )
        }

        ValidationStatus.Cancelled -> SuccessView(modifier = modifier)
        is ValidationStatus.Error -> ErrorView(code = viewState.code, modifier = modifier)
    }
}

@Composable
private fun ApproveView(requestData: RequestData,
        onApprove: () -> Unit,
        onReject: () -> Unit,
        modifier: Modifier = Modifier) {
    // Background comes before padding so it fills the full width, and the scroll modifier comes
    // before padding so the side margins scroll along with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeColors.tertiary)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = validationText(ValidationResourceIds.requestTitle),
            modifier = Modifier.padding(top = 24.dp),
            color = ThemeColors.error,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = validationText(ValidationResourceIds.requestSubtitle),
            color = ThemeColors.primary,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent, RoundedCornerShape(8.dp))
        ) {
            // A divider is drawn only before rows after the first, so three requested fields give
            // two dividers and an empty list shows no rows.
            requestData.requestedFields.forEachIndexed { index, requestedField ->
                if (index > 0) {
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 56.dp),
                        color = ThemeColors.disabled
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CheckmarkCell()
                    Spacer(modifier = Modifier.width(12.dp))
                    // The row text comes from localizedClaimLabel, so known claims appear under
                    // their localized names rather than as raw ids.
                    Text(
                        text = localizedClaimLabel(requestedField),
                        color = ThemeColors.error,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = validationText(ValidationResourceIds.approveHint),
            color = ThemeColors.primary,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.weight(1f))
        SlideToApproveButton(
            onApprove = onApprove,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 34.dp)
        )
    }
}

@Composable
private fun CheckmarkCell(modifier: Modifier = Modifier) {
    // One color serves both the circle, at a quarter opacity, and the glyph, at full opacity, so
    // the two stay matched if it changes.
    val checkColor = Color(0xFF679FA2)
    Box(
        modifier = modifier
            .size(24.dp)
            .background(checkColor.copy(alpha = 0.25f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "✓",
            color = checkColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun ErrorView(code: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeColors.tertiary)
            .padding(horizontal = 32.dp, vertical = 22.dp)
    ) {
        Text(
            text = validationText(ValidationResourceIds.errorTitle),
            style = MaterialTheme.typography.headlineSmall,
            color = ThemeColors.error
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = validationText(ValidationResourceIds.errorMessage),
            color = ThemeColors.primary,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = validationText(ValidationResourceIds.errorDescription),
            color = ThemeColors.primary,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The code follows the localized label and a colon, so a code of E42 reads as the label
        // then ": E42"; an empty code leaves only the label and colon.
        Text(
            text = validationText(ValidationResourceIds.errorCodeLabel) + ": " + code,
            color = ThemeColors.primary,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun LoadingView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeColors.tertiary)
            .padding(horizontal = 32.dp, vertical = 22.dp)
    ) {
        Text(
            text = validationText(ValidationResourceIds.requestTitle),
            style = MaterialTheme.typography.headlineSmall,
            color = ThemeColors.error
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = validationText(ValidationResourceIds.requestSubtitle),
            color = ThemeColors.primary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun SuccessView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeColors.tertiary)
            .padding(horizontal = 32.dp, vertical = 22.dp)
    ) {
        // Only the checkmark is centered horizontally; the texts below keep the column's start
        // alignment.
        SuccessCheckmarkView(
            modifier = Modifier.align(Alignment.CenterHorizontally), size = 200.dp
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = validationText(ValidationResourceIds.successTitle),
            color = ThemeColors.error,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = validationText(ValidationResourceIds.successMessage),
            color = ThemeColors.primary,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Matches a claim name exactly and case-sensitively against known aliases and returns its
 * localized label, or null for an unknown name so that callers can fall back. The names passed in
 * are lowercase because callers run them through firstPathSegment first.
 */
@Composable
private fun localizedClaimDisplayName(claimName: String): String? {
    return when {
        claimName in setOf("given_name", "name", "family_name", "full_name") -> validationText(
            ValidationResourceIds.claimName
        )

        claimName in setOf(
            "date_of_birth", "birthdate", "birthday", "birth_date", "dob"
        ) -> validationText(ValidationResourceIds.claimBirthDate)

        claimName in setOf("cpr_number", "cpr") -> validationText(ValidationResourceIds.claimCprNumber)
        claimName == "torberel_identity_id" || claimName == "eboksid" -> validationText(
            ValidationResourceIds.identityTitle
        )

        claimName == "age_range" -> validationText(ValidationResourceIds.claimAgeRange)
        claimName == "age" -> validationText(ValidationResourceIds.claimAge)
        // For age_over_18 the text after the last underscore, 18, replaces the [age] placeholder;
        // age_over_x has no number and returns null instead of a broken label.
        claimName.startsWith("age_over_") -> {
            val age = claimName.substringAfterLast('_').toIntOrNull()
            if (age != null) {
                validationText(ValidationResourceIds.claimAgeOver).replace("[age]", age.toString())
            } else {
                null
            }
        }

        else -> null
    }
}

/**
 * Prefers the display name: its first segment is looked up, and an unknown one is returned trimmed
 * in its own casing. Only a blank display name falls through to the id.
 */
@Composable
private fun localizedClaimLabel(field: RequestData.RequestedField): String {
    val displayName = field.displayName.trim()
    if (displayName.isNotEmpty()) {
        val normalized = firstPathSegment(displayName)
        return localizedClaimDisplayName(normalized) ?: displayName
    }

    // The id path also accepts age keys that the prefix rule misses, such as ageover18 or
    // above_65, through extractAgeOver.
    val normalizedId = firstPathSegment(field.id)
    val ageOver = extractAgeOver(normalizedId)
    if (ageOver != null) {
        return validationText(ValidationResourceIds.claimAgeOver).replace("[age]", ageOver.toString())
    }

    // Unknown ids are humanized, so postal_code becomes Postal code; an empty id yields an empty
    // label, because both replacements leave an empty string unchanged.
    return localizedClaimDisplayName(normalizedId) ?: normalizedId.replace('_', ' ')
        .replaceFirstChar { character ->
            character.uppercase(Locale.ROOT)
        }
}

/**
 * Returns null only for a blank type. Any other value yields either a localized title or the
 * trimmed type itself.
 */
@Composable
fun localizedCredentialTypeTitle(credentialType: String): String? {
    val normalizedType = credentialType.trim()
    if (normalizedType.isEmpty()) return null

    val lowercase = normalizedType.lowercase(Locale.ROOT)
    // The substring tests ignore case and position, so VerifiableAgeCredential matches. The age
    // test runs first, so a type that contains both age and identity markers gets the age title.
    if (lowercase.contains("anonymousagecredential") || lowercase
            .contains("agecredential")
    ) {
        return validationText(ValidationResourceIds.ageCredentialTitle)
    }
    if (lowercase.contains("identitycredential")) {
        return validationText(ValidationResourceIds.identityTitle)
    }
    return normalizedType
}

@Composable
private fun localizedPurposeTitle(purpose: String): String {
    val normalizedPurpose = purpose.trim()
    if (normalizedPurpose.isEmpty()) {
        return validationText(ValidationResourceIds.defaultPurposeTitle)
    }

    // A purpose that already equals the default or alternative localized title, ignoring case and
    // surrounding spaces, is shown as the default title, so both phrasings read the same. Anything
    // else is shown trimmed in its original casing.
    val lowercase = normalizedPurpose.lowercase(Locale.ROOT)
    val defaultTitle = validationText(ValidationResourceIds.defaultPurposeTitle)
    val alternativeTitle = validationText(ValidationResourceIds.alternativePurposeTitle)
    return when {
        lowercase == defaultTitle.lowercase(Locale.ROOT) || lowercase == alternativeTitle.lowercase(
            Locale.ROOT
        ) -> defaultTitle

        else -> normalizedPurpose
    }
}

/**
 * Trims and lowercases the value, then returns the first non-blank token between dots, slashes or
 * colons: /address/street gives address, and age_over_21/value gives age_over_21. Input made only
 * of separators, such as ./, has no token and is returned as normalized.
 */
private fun firstPathSegment(value: String): String {
    val normalized = value.trim().lowercase(Locale.ROOT)
    if (normalized.isEmpty()) return ""

    val tokens = normalized.split('.', '/', ':').filter { it.isNotBlank() }
    return tokens.firstOrNull() ?: normalized
}

/**
 * Finds a minimum age bounded by the key's start, its end or an underscore. The first pattern
 * takes age over with optional underscores or hyphens, as in age-over-18 or x_age_over_21_y; the
 * second takes above18 or above_65. Each let returns from the function itself, so the second
 * pattern runs only when the first yields no number, including when the digits overflow Int.
 * Digits followed by a letter, as in age_over_18a, never match.
 */
private fun extractAgeOver(key: String): Int? {
    Regex("(?:^|_)age[_-]?over[_-]?(\\d+)(?:$|_)").find(key)?.groupValues?.getOrNull(1)?.toIntOrNull()
        ?.let { return it }
    Regex("(?:^|_)above[_-]?(\\d+)(?:$|_)").find(key)?.groupValues?.getOrNull(1)?.toIntOrNull()
        ?.let { return it }
    return null
}

/**
 * Always returns text. A non-blank credential type decides the title; only a blank one leaves it
 * to localizedPurposeTitle, which in turn uses the default title for a blank purpose.
 */
@Composable
fun requestScreenTitle(requestData: RequestData): String {
    return localizedCredentialTypeTitle(requestData.credentialType)
        ?: localizedPurposeTitle(requestData.purpose)
}
