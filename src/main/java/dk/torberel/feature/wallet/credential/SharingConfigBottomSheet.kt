/*
 * Shows a modal bottom sheet in which the user picks which disclosures of a credential to share,
 * and hands the chosen keys to onSave. A local map from each available key to a Boolean is seeded
 * from selectedDisclosureKeys. Switches edit it for non-age claims, and an age range dropdown
 * edits it through applyAgeRange, which clears every age key and then turns on at most one. The
 * dropdown label comes from an explicit pick or, failing that, from the highest selected age.
 * Helpers below normalize keys, classify age claims, choose localized labels and parse ages out of
 * disclosure values.
 */
package dk.torberel.feature.wallet.credential

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import dk.torberel.feature.wallet.credential.WalletLocalization
import theme.ThemeColors

/**
 * Used only by the age range DropdownMenu, and kept at file level so the shape is not rebuilt on
 * each recomposition.
 */
private val menuShape = RoundedCornerShape(16.dp)

/**
 * Holds key names already normalized by normalizeKey, so the entries are lowercase with
 * underscores; a raw key such as "Age-Over-18" matches "age_over_18" after normalization.
 */
private val ageKeys = setOf(
    "age_range", "age", "age_over_13", "age_over_15", "age_over_16",
    "age_over_18", "age_over_21", "age_over_23", "age_over_25",
    "above13", "above15", "above16", "above18", "above21", "above23", "above25"
)

/**
 * Fetches the localized age-over text and substitutes the number for its [age] placeholder, so a
 * text of "Over [age]" with 18 becomes "Over 18".
 */
@Composable
private fun walletAgeOverLabel(age: Int): String {
    return walletText(WalletLocalization.age_over).replace("[age]", age.toString())
}

/**
 * Dialog for configuring which claims to share from a credential.
 * Age disclosures appear under a single "Age Range" dropdown; other claims use switches.
 *
 * @param availableDisclosures List of disclosure items parsed from credential
 * @param selectedDisclosureKeys Currently selected disclosure keys
 * @param isAgeCredential Whether this is an age credential; only the Age Range dropdown is shown then
 * @param ageRangeLabel Label passed on when building the age ranges
 * @param onSave Callback with updated selected disclosure keys
 * @param onDismiss Callback to dismiss the bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SharingConfigBottomSheet(
    availableDisclosures: List<CredentialViewModel.DisclosureItem>,
    selectedDisclosureKeys: Set<String>,
    isAgeCredential: Boolean,
    ageRangeLabel: String? = null,
    onSave: (selectedKeys: Set<String>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Maps every available key to whether it is currently selected. Keys in selectedDisclosureKeys
    // that are not available are dropped, so Save can never return them. Duplicate disclosure keys
    // collapse into one entry.
    val initialSelection = remember(availableDisclosures, selectedDisclosureKeys) {
        availableDisclosures.associate { disclosure ->
            disclosure.key to selectedDisclosureKeys.contains(disclosure.key)
        }
    }
    // Keyed on the initial snapshot and isAgeCredential, so new inputs discard any unsaved edits
    // and reseed the editable map.
    val selectedDisclosures = remember(initialSelection, isAgeCredential) {
        mutableStateOf(initialSelection)
    }
    val isMenuExpanded = remember { mutableStateOf(false) }
    // Has no remember keys, so an explicit menu pick survives input changes for as long as the
    // sheet stays in composition.
    val selectedRange = remember { mutableStateOf<AgeRange?>(null) }
    // Age credentials get no switches at all. For other credentials, age-like keys are filtered
    // out here and can only be changed through the dropdown.
    val nonAgeDisclosures = remember(availableDisclosures, isAgeCredential) {
        if (isAgeCredential) {
            emptyList()
        } else {
            availableDisclosures.filter { !isAgeDisclosureKey(it.key) }
        }
    }
    // Builds one Specific range per threshold returned by disclosuresToClaims. The list is empty
    // for non-age credentials.
    val ageRanges = remember(availableDisclosures, isAgeCredential, ageRangeLabel) {
        if (!isAgeCredential) {
            emptyList()
        } else {
            disclosuresToClaims(availableDisclosures).map { AgeRange.Specific(it.threshold) }
        }
    }
    val fallbackAgeClaims = remember(availableDisclosures, isAgeCredential) {
        if (!isAgeCredential) {
            emptyList()
        } else {
            minClaimAge(availableDisclosures)?.let { listOf(AgeRange.Specific(it)) } ?: emptyList()
        }
    }
    val ageThresholdClaims = remember(availableDisclosures, isAgeCredential) {
        if (!isAgeCredential) {
            emptyList()
        } else {
            disclosuresToClaims(availableDisclosures).map { AgeRange.Specific(it.threshold) }
        }
    }
    // This list feeds both the menu items and the check at the end of currentSelectedRange.
    val displayRanges = remember(ageRanges, ageThresholdClaims) {
        if (ageRanges.isNotEmpty()) {
            ageRanges
        } else {
            ageThresholdClaims
        }
    }
    // The dropdown also appears for a non-age credential that has any age-like key. There
    // displayRanges is empty, so the menu offers only None, which clears every age key. The label
    // can still show a Specific age taken from the initial selection, because an empty
    // displayRanges accepts any age.
    val showAgeRangeDropdown = remember(availableDisclosures, isAgeCredential) {
        isAgeCredential || availableDisclosures.any { isAgeDisclosureKey(it.key) }
    }
    // Reading the state values during composition subscribes this function to them. These values
    // are also remember keys below, so a switch flip or a menu pick forces currentSelectedRange to
    // recompute.
    val currentSelection = selectedDisclosures.value
    val rangeSelection = selectedRange.value
    // An explicitly picked range wins; otherwise derive it from the highest selected age claim
    val currentSelectedRange = remember(currentSelection, availableDisclosures, rangeSelection, displayRanges) {
        // Reads the state holders directly rather than the captured copies. The keys still include
        // those values, so any switch or menu change recomputes it. For example, with age_over_18
        // and age_over_21 selected, this yields 21, but only if 21 is among displayRanges or
        // displayRanges is empty; otherwise it shows None.
        selectedRange.value ?: run {
            // Takes the ages of the selected keys only. When extractAge returns null for a key,
            // that disclosure's value is parsed instead, so a selected key whose value is "18+"
            // contributes 18. The maximum wins.
            val selectedAge = selectedDisclosures.value.filter { it.value }.keys
                .mapNotNull { key ->
                    extractAge(key)
                        ?: availableDisclosures.firstOrNull { it.key == key }?.value?.let { parseAgeFromValue(it) }
                }
                .maxOrNull()
            selectedAge
                ?.takeIf { age -> displayRanges.isEmpty() || displayRanges.any { it.age == age } }
                ?.let { AgeRange.Specific(it) }
                ?: AgeRange.None
        }
    }

    LaunchedEffect(availableDisclosures, selectedDisclosureKeys, isAgeCredential) {
    }

    // The sheet has no drag handle. Any dismissal by swipe or scrim goes to onDismiss, exactly
    // like Cancel, so unsaved edits in the local state are lost.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = lerp(ThemeColors.surface, ThemeColors.outline, 0.04f),
        tonalElevation = 0.dp,
        dragHandle = null
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel only dismisses and never calls onSave.
                TextButton(onClick = onDismiss) { Text(walletText(WalletLocalization.cancel)) }
                Text(
                    text = walletText(WalletLocalization.title),
                    color = ThemeColors.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Save passes the filtered keys to onSave and does not dismiss the sheet itself;
                // closing it is left to the caller.
                TextButton(
                    onClick = {
                        val selectedKeys = if (isAgeCredential) {
                            // For age credentials, only selected keys that classify as age claims
                            // are returned, so any other selected key from the initial input is
                            // dropped here.
                            selectedDisclosures.value.filter { it.value && isAgeDisclosureKey(it.key) }.keys
                        } else {
                            // For other credentials, every true entry is returned, including age
                            // keys set through the dropdown or carried over from the initial
                            // selection.
                            selectedDisclosures.value.filter { it.value }.keys
                        }
                        onSave(selectedKeys)
                    }
                ) {
                    Text(walletText(WalletLocalization.save))
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 20.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                ) {
                    // A divider is drawn only before rows after the first, so it separates rows
                    // without framing them.
                    nonAgeDisclosures.forEachIndexed { index, disclosure ->
                        if (index > 0) {
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 16.dp),
                                thickness = 0.5.dp,
                                color = ThemeColors.outline
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = disclosure.key.localizedLabel(),
                                color = ThemeColors.onSurface,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // Falls back to unchecked for a key missing from the map. That cannot
                            // happen for keys seeded from availableDisclosures.
                            val checked = selectedDisclosures.value[disclosure.key] ?: false
                            Switch(
                                checked = checked,
                                onCheckedChange = { newCheckedState ->
                                    selectedDisclosures.value = selectedDisclosures.value.toMutableMap().apply {
                                        // Writes into a fresh copy of the map, so the state
                                        // receives a new, unequal value and recomposes. Mutating
                                        // the current map in place would not be observed.
                                        put(disclosure.key, newCheckedState)
                                    }
                                },
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = Color.White,
                                    checkedTrackColor = ThemeColors.primary,
                                    checkedBorderColor = Color.Transparent,
                                    uncheckedThumbColor = Color.White,
                                    uncheckedTrackColor = Color(0xFFE0E0E0),
                                    uncheckedBorderColor = Color.Transparent
                                )
                            )
                        }
                    }

                    // Age disclosures are chosen through a single Age Range dropdown
                    if (showAgeRangeDropdown) {
                        // This divider separates the dropdown row from the switches and is drawn
                        // only when switches exist above it.
                        if (nonAgeDisclosures.isNotEmpty()) {
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 16.dp),
                                thickness = 0.5.dp,
                                color = ThemeColors.outline
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = walletText(WalletLocalization.age_range),
                                modifier = Modifier.weight(1f),
                                color = ThemeColors.onSurface,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            Box {
                                // Opens the menu. The menu closes again on an outside tap or after
                                // an item is chosen.
                                TextButton(onClick = { isMenuExpanded.value = true }) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(
                                            text = ageRangeLabel(currentSelectedRange),
                                            color = ThemeColors.primary,
                                            style = MaterialTheme.typography.bodyLarge
                                        )
                                        Icon(
                                            Icons.Default.ArrowDropDown,
                                            contentDescription = null,
                                            tint = ThemeColors.primary
                                        )
                                    }
                                }
                                // Caps the menu at 280.dp so a long list of thresholds scrolls.
                                // The items are displayRanges followed by None. Choosing one
                                // rewrites the age keys through applyAgeRange and also records the
                                // range in selectedRange, so afterwards the label follows the pick
                                // rather than the derived maximum.
                                DropdownMenu(
                                    expanded = isMenuExpanded.value,
                                    onDismissRequest = { isMenuExpanded.value = false },
                                    modifier = Modifier.heightIn(max = 280.dp),
                                    shape = menuShape,
                                    containerColor = Color.White,
                                    tonalElevation = 0.dp,
                                    shadowElevation = 8.dp
                                ) {
                                    (displayRanges + AgeRange.None).forEach { range ->
                                        DropdownMenuItem(
                                            text = {
                                                Text(
                                                    ageRangeLabel(range),
                                                    color = if (currentSelectedRange == range) ThemeColors.primary else ThemeColors.onSurface
                                                )
                                            },
                                            onClick = {
                                                selectedDisclosures.value = applyAgeRange(selectedDisclosures.value, range)
                                                selectedRange.value = range
                                                isMenuExpanded.value = false
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                Spacer(Modifier.height(20.dp))

                // Footer text drawn as a single span in the secondary theme color, below the card
                // of options.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = ThemeColors.secondary)) {
                            append(walletText(WalletLocalization.more))
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Label shown for an age range.
 */
@Composable
private fun ageRangeLabel(range: AgeRange): String {
    // Specific ranges reuse the age-over text; None has its own localized label.
    return when (range) {
        is AgeRange.Specific -> walletAgeOverLabel(range.age)
        AgeRange.None -> walletText(WalletLocalization.age_range_none)
    }
}

/**
 * Apply Age Range: clears every age claim, then selects the one matching the range.
 */
private fun applyAgeRange(currentSelection: Map<String, Boolean>, range: AgeRange): Map<String, Boolean> {
    // Works on a copy, so the caller's map is left untouched and the result can be assigned as a
    // new state value.
    val updated = currentSelection.toMutableMap()
    // Iterates over a snapshot of the keys, so the loop does not read the live key view of the map
    // it is writing to.
    for (key in updated.keys.toList()) {
        if (isAgeDisclosureKey(key)) {
            updated[key] = false
        }
    }
    when (range) {
        is AgeRange.Specific -> {
            // Turns on only the first stored key whose extractAge equals the range's age, compared
            // on the key as stored. If no key matches, every age claim stays off, which is the
            // same outcome as None. Non-age entries are never changed; for example, name stays
            // true.
            updated.keys.firstOrNull { extractAge(it) == range.age }?.let { updated[it] = true }
        }
        AgeRange.None -> Unit
    }
    return updated
}

/**
 * Check if age disclosure key.
 */
private fun isAgeDisclosureKey(key: String): Boolean {
    // A key from which extractAge reads a number counts as an age claim before any name or pattern
    // is checked.
    val normalized = normalizeKey(key)
    if (extractAge(normalized) != null) {
        return true
    }
    // Broad pattern checks follow: exact names, the ageKeys set, "above" with an optional
    // underscore followed by digits, and any "age" word segment at the start, middle or end. For
    // example, "above_18", "mother_age" and "age_verified" all count as age claims.
    return normalized == "age" || normalized == "age_range"
        || normalized in ageKeys
        || normalized.startsWith("age_over_")
        || Regex("^above_?\\d+$").matches(normalized)
        || normalized.contains("_age_")
        || normalized.endsWith("_age")
        || normalized.startsWith("age_")
}

/**
 * Get localized label.
 */
@Composable
private fun String.localizedLabel(): String {
    // Matching is done on the normalized key, so case, surrounding spaces and hyphens do not
    // change which label is chosen.
    val normalized = normalizeKey(this)
    // Any unrecognized key falls back to the raw key with underscores turned into spaces and the
    // first letter capitalized, so "document_number" shows as "Document number".
    return when {
        // Keys with an extractable age get the age-over label for that number.
        extractAge(normalized) != null -> {
            walletAgeOverLabel(extractAge(normalized) ?: 0)
        }
        normalized == "age_range" -> walletText(WalletLocalization.age_range)
        normalized == "age" -> walletText(WalletLocalization.age)
        // Several name and birth-date spellings share one localized label each.
        normalized == "name" || normalized == "full_name" || normalized == "given_name" || normalized == "family_name" -> walletText(WalletLocalization.name)
        normalized == "date_of_birth" || normalized == "birthdate" || normalized == "birthday" || normalized == "birth_date" || normalized == "dob" -> walletText(WalletLocalization.birth_date)
        normalized == "cpr_number" || normalized == "cpr" -> walletText(WalletLocalization.cpr)
        // Only this exact identity key gets the identity label.
        normalized == "torberel_identity_id" -> walletText(WalletLocalization.identity_id)
        else -> replace("_", " ").replaceFirstChar { it.uppercase() }
    }
}

/**
 * Trims the key, lowercases it and turns hyphens into underscores, so "Age-Over-18 " becomes
 * "age_over_18".
 */
private fun normalizeKey(key: String): String {
    return key.trim().lowercase().replace('-', '_')
}

/**
 * This is the single point that every age lookup in this file goes through.
 */
private fun extractAge(key: String): Int? {
    return ageFromClaimKey(key)
}

/**
 * Reads an age such as "18+", "18 years" or "18 år" from a disclosure value.
 */
private fun parseAgeFromValue(value: String): Int? {
    // The value is lowercased first, so "ÅR" and "Years" still match the suffixes.
    val normalized = value.trim().lowercase()
    // Captures 10 to 29, or a number from 3 to 99 whose first digit is 3 to 9, and requires a
    // non-digit or an end of text on both sides; the suffixes are optional. So "18+" gives 18,
    // "over 21 years" gives 21, "18-25" gives the first number, 18, and "1" or "100" gives null.
    return Regex("(?:^|[^0-9])(1[0-9]|2[0-9]|[3-9][0-9]?)(?:\\+|\\s*years?|\\s*år)?(?:$|[^0-9])")
        .find(normalized)
        ?.groupValues
        ?.getOrNull(1)
        ?.toIntOrNull()
}
