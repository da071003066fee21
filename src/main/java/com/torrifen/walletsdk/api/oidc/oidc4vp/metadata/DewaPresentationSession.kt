/*
 * Resolves readable claim labels and credential-type titles for a presentation. preloadAllDisplays
 * fills two concurrent caches keyed by vct through the injected resolvers. displayNameForPath and
 * vctTitle read only those caches and fall back to path segments or the vct itself when nothing
 * was loaded. Both locale pickers try the exact locale, then the language prefix, then English,
 * then the first entry.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vp.metadata

import alvoto.TransactionDataSource
import com.torrifen.walletsdk.model.ClaimDisplayDTO
import com.torrifen.walletsdk.model.LocalizedClaimDisplayDTO
import com.torrifen.walletsdk.model.LocalizedDisplayDTO
import com.torrifen.walletsdk.model.TransactionDataPayload
import com.torrifen.walletsdk.model.VctTypeMetadataDTO
import kotlinx.serialization.json.Json
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

class DewaPresentationSession(
    private val uiCulture: String,
    private val claimResolver: suspend (vct: String, uiCulture: String) -> List<ClaimDisplayDTO>,
    private val titleResolver: suspend (vct: String, uiCulture: String) -> VctTypeMetadataDTO?,
    private val txData: TransactionDataSource? = null
) {
    /**
     * Filled only by preloadAllDisplays; a vct missing here makes displayNameForPath fall back to
     * the last path segment.
     */
    private val claimDisplaysByVct = ConcurrentHashMap<String, List<ClaimDisplayDTO>>()
    private val vctMetaByVct = ConcurrentHashMap<String, VctTypeMetadataDTO>()

    /**
     * Each pass prefers label over name; for "de-CH" with locales ["en","de"] the exact pass fails
     * and the prefix pass "de" returns the second entry.
     */
    private fun bestClaimLabel(displays: List<LocalizedClaimDisplayDTO>?, language: String): String? {
        if (displays.isNullOrEmpty()) return null
        displays.firstOrNull { it.locale.equals(language, ignoreCase = true) }?.let { return it.label ?: it.name }
        val short = language.split('-').first()
        displays.firstOrNull { it.locale.startsWith(short, ignoreCase = true) }?.let { return it.label ?: it.name }
        displays.firstOrNull { it.locale.startsWith("en", ignoreCase = true) }?.let { return it.label ?: it.name }
        return displays.firstOrNull()?.label ?: displays.firstOrNull()?.name
    }

    /**
     * Returns only name, so a matching entry whose name is null yields null even if other entries
     * have names.
     */
    private fun bestName(displays: List<LocalizedDisplayDTO>?, language: String): String? {
        if (displays.isNullOrEmpty()) return null
        displays.firstOrNull { it.locale.equals(language, ignoreCase = true) }?.let { return it.name }
        val short = language.split('-').first()
        displays.firstOrNull { it.locale.startsWith(short, ignoreCase = true) }?.let { return it.name }
        displays.firstOrNull { it.locale.startsWith("en", ignoreCase = true) }?.let { return it.name }
        return displays.firstOrNull()?.name
    }

    /**
     * Strips one leading "vc" segment case-insensitively, so ["VC","name"] becomes ["name"].
     */
    private fun normalizePath(p: List<String>): List<String> {
        return if (p.isNotEmpty() && p.first().equals("vc", true)) p.drop(1) else p
    }

    // A null template segment matches any segment
    private fun claimPathMatches(template: List<String?>, actual: List<String>): Boolean {
        if (template.size != actual.size) return false
        return template.zip(actual).all { (t, a) -> t == null || t.equals(a, true) }
    }

    // Label lookup across common path layouts; the first matching claim display decides
    private fun lookupLabel(path: List<String>, claimDisplays: List<ClaimDisplayDTO>, language: String): String? {
        val norm = normalizePath(path)
        // Also tries the path under vc, credentialSubject and vc.credentialSubject, so ["name"]
        // matches a display registered at ["credentialSubject","name"].
        val candidates = listOf(
            path,
            norm,
            listOf("vc") + norm,
            listOf("credentialSubject") + norm,
            listOf("vc", "credentialSubject") + norm
        )
        for (c in candidates) {
            // A matching display that yields no label ends the search with null instead of trying
            // later candidates.
            val m = claimDisplays.firstOrNull { claimPathMatches(it.path, c) } ?: continue
            return bestClaimLabel(m.display, language)
        }
        return null
    }

    fun displayNameForPath(vct: String, rawPath: List<String>): String {
        val norm = normalizePath(rawPath)
        val list = claimDisplaysByVct[vct].orEmpty()
        // An empty rawPath reaches "Unknown", while ["vc"] normalizes to empty and falls back to
        // "vc".
        return lookupLabel(norm, list, uiCulture)
            ?: norm.lastOrNull()
            ?: rawPath.lastOrNull()
            ?: "Unknown"
    }

    fun getTxData(): TransactionDataPayload =
        runCatching {
            // With no source the string is "null", which does not decode as a payload; that and
            // any other failure give a default payload.
            val txStr = txData?.raw().toString()
            Json.decodeFromString(TransactionDataPayload.serializer(), txStr)
        }.getOrElse { TransactionDataPayload() }

    suspend fun preloadAllDisplays(vcts: Set<String>) {
        if (vcts.isEmpty()) return
        vcts.forEach { vct ->
            if (!claimDisplaysByVct.containsKey(vct)) {
                // Failures leave the vct uncached so a later call retries it; cancellation is
                // rethrown so the calling coroutine still stops.
                runCatching { claimResolver(vct, uiCulture) }.onFailure { if (it is CancellationException) throw it }.getOrNull()?.let {
                    claimDisplaysByVct[vct] = it
                }
            }
            if (!vctMetaByVct.containsKey(vct)) {
                runCatching { titleResolver(vct, uiCulture) }.onFailure { if (it is CancellationException) throw it }.getOrNull()?.let {
                    vctMetaByVct[vct] = it
                }
            }
        }
    }

    fun vctTitle(vct: String): String {
        val meta = vctMetaByVct[vct]
        return when {
            // A display list that yields no name falls back to meta.name, even if blank, and then
            // to vct.
            meta?.display != null -> bestName(meta.display, uiCulture) ?: meta.name ?: vct
            meta?.name != null && meta.name.isNotBlank() -> meta.name
            else -> vct
        }
    }
}
