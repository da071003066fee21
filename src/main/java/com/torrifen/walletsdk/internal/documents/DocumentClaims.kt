/*
 * Flattens a nested JSON claim object into dotted-path string entries and derives an age_over_nn
 * summary from those entries. It also supplies small checks for type metadata content, HTTP URL
 * prefixes and path-template matching. The extension functions only delegate to private helpers,
 * so the behaviour lives in those helpers. Output of toFlatClaims feeds deriveAgeOverClaims, whose
 * result depends on the entry order that flattenRoot produces.
 */
package com.torrifen.walletsdk.internal.documents

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.torrifen.walletsdk.model.VctTypeMetadataDTO

/**
 * Core implementation functions for document claim flattening and display logic.
 *
 * These functions are internal and not part of the public API.
 */
internal fun JsonObject?.toFlatClaims(): Map<String, String> = flattenRoot(this)

internal fun VctTypeMetadataDTO.isDisplayable(): Boolean = hasAnyContent(this)

internal fun String.isUrl(): Boolean = isHttpUrl(this)

internal fun List<String?>.claimsMatch(actual: List<String>): Boolean =
    matchesTemplate(this, actual)

/** Returns a single entry `age_over_nn` when the presented VC includes an `age_over_NN` claim set to `true`. */
internal fun deriveAgeOverClaims(flattenedClaims: Map<String, String>): Map<String, String> {
    // Takes the first true-valued age_over_NN leaf in map iteration order, not the smallest. The
    // value is trimmed and compared without case, so "True " counts, and a key like
    // person.age_over_18 yields 18+.
    val minAge = flattenedClaims.entries
        .asSequence()
        .filter { (_, value) -> value.trim().equals("true", ignoreCase = true) }
        .mapNotNull { (key, _) ->
            val leafName = key.substringAfterLast('.')
            ageOverPattern.matchEntire(leafName)?.groupValues?.getOrNull(1)?.toIntOrNull()
        }
        .firstOrNull()
        ?: return emptyMap()

    return mapOf("age_over_nn" to "$minAge+")
}

// --- Private implementation functions -----------------------------------------------------------

private val ageOverPattern = Regex("^age_over_(\\d+)$")

/**
 * Recurses depth-first, joining object keys and array indexes with dots, so {"a":{"b":[1,2]}}
 * gives a.b.0=1 and a.b.1=2. Null values and empty containers add no entries.
 */
private fun flattenInto(out: MutableMap<String, String>, value: JsonElement, path: String) {
    when (value) {
        is JsonObject -> value.forEach { (key, child) ->
            val nextPath = if (path.isEmpty()) key else "$path.$key"
            flattenInto(out, child, nextPath)
        }
        is JsonArray -> value.forEachIndexed { index, child ->
            val nextPath = if (path.isEmpty()) index.toString() else "$path.$index"
            flattenInto(out, child, nextPath)
        }
        is JsonPrimitive -> if (path.isNotBlank() && value !is JsonNull) {
            // content is the unquoted text, so strings, numbers and booleans all become plain
            // strings.
            out[path] = value.content
        }
        JsonNull -> Unit
    }
}

private fun flattenRoot(root: JsonObject?): Map<String, String> {
    if (root == null) return emptyMap()
    // buildMap keeps insertion order, which decides which age_over claim deriveAgeOverClaims sees
    // first.
    return buildMap { flattenInto(this, root, "") }
}

private fun hasAnyContent(dto: VctTypeMetadataDTO): Boolean =
    !dto.name.isNullOrBlank() ||
        !dto.description.isNullOrBlank() ||
        !dto.display.isNullOrEmpty() ||
        !dto.claims.isNullOrEmpty()

private fun isHttpUrl(value: String): Boolean =
    value.startsWith("http://", ignoreCase = true) || value.startsWith("https://", ignoreCase = true)

// A null template segment matches any actual segment.
private fun matchesTemplate(template: List<String?>, actual: List<String>): Boolean {
    // Lengths must match exactly, and non-null segments compare case-insensitively, so ["address",
    // null] matches ["Address", "street"].
    if (template.size != actual.size) return false
    return template
        .zip(actual)
        .all { (templateSegment, actualSegment) ->
            templateSegment == null || templateSegment.equals(actualSegment, ignoreCase = true)
        }
}
