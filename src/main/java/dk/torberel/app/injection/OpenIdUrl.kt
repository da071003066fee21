package dk.torberel.app.injection

import android.net.Uri

/**
 * Returns url unchanged when it cannot be parsed, has no scheme, or its scheme is not alvoto,
 * torberel.alvoto or pp.torberel.alvoto.
 */
fun normalizeOpenIdUrl(url: String, buildType: String): String =
    normalizeOpenIdUrlForBuild(url, buildType)

private fun schemeForBuildType(buildType: String): String =
    if (buildType.equals("release", ignoreCase = true)) {
        "torberel.alvoto"
    } else {
        "pp.torberel.alvoto"
    }

// Strips the "decentralized_identifier:" prefix from the client_id query parameter
private fun replaceDecentralizedClientId(url: String): String {
    val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return url
    val clientId = uri.getQueryParameter("client_id") ?: return url
    val newClientId = clientId.removePrefix("decentralized_identifier:")
    // Returning the original string when there was no prefix avoids re-encoding an untouched URL.
    if (newClientId == clientId) return url

    // Each name is appended once with its first value, so a repeated parameter ends up as a single
    // value.
    val updated = uri.buildUpon().clearQuery()
    uri.queryParameterNames.forEach { name ->
        if (name == "client_id") updated.appendQueryParameter(name, newClientId)
        else updated.appendQueryParameter(name, uri.getQueryParameter(name))
    }
    return updated.build().toString()
}

private fun normalizeOpenIdUrlForBuild(url: String, buildType: String): String {
    val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return url
    // The scheme is lowercased before matching, so "AlvoTo" is handled like "alvoto".
    val scheme = uri.scheme?.lowercase() ?: return url
    val requiredScheme = schemeForBuildType(buildType)

    return when (scheme) {
        // Check if client_id starts with "decentralized_identifier:" and replace it
        "alvoto" -> replaceDecentralizedClientId(url)

        "pp.torberel.alvoto", "torberel.alvoto" -> {
            // The result of this comparison is not used; both schemes are normalized
            scheme == requiredScheme
            val normalized = uri.buildUpon().scheme("alvoto").build().toString()
            replaceDecentralizedClientId(normalized)
        }
        else -> url
    }
}
