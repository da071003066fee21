/*
 * Enriches an issued SD-JWT VC document with type metadata and rendered SVG card images, then
 * wraps it in an IssuedDocumentHandle. enrich resolves the document's vct metadata and builds
 * per-locale rendering bundles. To build them it fetches SVG templates, checks their subresource
 * integrity and fills them with claim values, then stores the result in the injected per-document
 * cache. On later calls it compares freshly resolved metadata with the cached entry, then either
 * rebuilds everything or re-fetches only templates whose integrity value changed. Two
 * mutex-guarded in-memory maps share concurrent metadata and SVG fetches among callers; nothing
 * here removes their entries.
 */
package com.torrifen.walletsdk.internal.documents

import app.svg.text.TemplateEngine
import com.torrifen.walletsdk.WalletSdkOptions
import com.torrifen.walletsdk.api.IssuedDocumentHandle
import com.torrifen.walletsdk.api.oidc.oidc4vp.metadata.ResolvedTypeMetadata
import com.torrifen.walletsdk.api.oidc.oidc4vp.metadata.TypeMetadataClient
import com.torrifen.walletsdk.model.ClaimDisplayDTO
import com.torrifen.walletsdk.model.CredentialRenderingBundle
import com.torrifen.walletsdk.model.LocalizedDisplayDTO
import com.torrifen.walletsdk.model.LocalizedRenderingBundle
import com.torrifen.walletsdk.model.VctTypeMetadataDTO
import eu.europa.ec.eudi.wallet.document.IssuedDocument
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class IssuedDocumentMetadataEnricher(
    private val options: WalletSdkOptions,
    private val cache: IssuedDocumentMetadataCache,
    private val metadataClient: TypeMetadataClient = TypeMetadataClient(),
) {
    // Puts bundles whose locale matches the requested one first.
    private class LocaleComparator(private val locale: String) : Comparator<LocalizedRenderingBundle> {
        /**
         * Boolean ordering puts false before true. If only o1 matches, false.compareTo(true) gives
         * -1 and o1 sorts first. If both match or neither does, the result is 0, and the stable
         * sortedWith keeps their original order.
         */
        override fun compare(o1: LocalizedRenderingBundle, o2: LocalizedRenderingBundle): Int {
            val isO2Match = o2.locale.equals(locale, ignoreCase = true)
            val isO1Match = o1.locale.equals(locale, ignoreCase = true)
            return isO2Match.compareTo(isO1Match)
        }
    }

    /**
     * Guards metadataCache and inFlightMetadata; both maps are read and written only inside
     * withLock.
     */
    private val metadataMutex = Mutex()
    private val metadataCache = mutableMapOf<String, ResolvedTypeMetadata>()
    private val inFlightMetadata = mutableMapOf<String, Deferred<ResolvedTypeMetadata>>()

    /**
     * Guards svgCache and inFlightSvg. svgCache is checked with containsKey, so a null fetch
     * result is also kept and never retried.
     */
    private val svgMutex = Mutex()
    private val svgCache = mutableMapOf<String, String?>()
    private val inFlightSvg = mutableMapOf<String, Deferred<String?>>()

    suspend fun enrich(document: IssuedDocument): IssuedDocumentHandle {
        val sdJwtFormat = document.format as? SdJwtVcFormat
        val vct = sdJwtFormat?.vct

        // A vct that fails isUrl is still resolved when trusted registries are configured. A
        // missing SD-JWT format or a blank vct returns a handle without metadata.
        val isValidVct = vct?.isNotBlank() == true && (vct.isUrl() || options.trustedTypeMetadataRegistries.isNotEmpty())
        if (!isValidVct) {
            val doc = IssuedDocumentHandle(document)
            return doc
        }

        // A tag such as "en-US". It picks the metadata language, fills blank display locales, and
        // decides which bundle sorts first.
        val languageCode = Locale.getDefault().toLanguageTag()
            val doc = IssuedDocumentHandle(document)
        val flatClaims = doc.recreatedClaims.toFlatClaims()
        // The branch below depends on this lookup. With no entry the metadata is resolved and
        // rendered from scratch; with an entry, fresh metadata is compared against it.
        val cached = cache.get(document.id)

        return if (cached == null) {
            val resolved = resolveTypeMetadataCached(vct, languageCode)
            // Metadata that fails isDisplayable is dropped for display. The integrity map written
            // below still uses the unfiltered resolved.metadata.
            val bestMetadata = resolved.metadata.takeIf { it.isDisplayable()}
            val renderingBundle = buildRenderingBundle(bestMetadata, resolved.resourceBaseUrl, languageCode, flatClaims)

            // When neither metadata nor a bundle exists, nothing is stored, so the next call takes
            // this branch again. That call is served from the in-memory metadata cache.
            if (bestMetadata != null || renderingBundle != null) {
                cache.put(
                    documentId = document.id,
                    value = CachedIssuedDocumentMetadata(
                        metadata = bestMetadata,
                        renderingBundle = renderingBundle,
                        metadataBaseUrl = resolved.resourceBaseUrl,
                        svgIntegrityMap = buildSvgIntegrityMap(resolved.metadata),
                    ),
                )
            }
            IssuedDocumentHandle(document, metadata = bestMetadata, renderingBundle = renderingBundle)

        } else {
            // Calls the client directly rather than resolveTypeMetadataCached, so this comparison
            // does not use the in-memory result stored by an earlier call.
            val resolved = metadataClient.resolveTypeMetadata(options.trustedTypeMetadataRegistries, vct, languageCode)
            val currentMetadata = resolved.metadata

            // A changed extendsIntegrity means the metadata chain differs, so the whole entry is
            // rebuilt and overwritten. If cached.metadata is null, any non-null current value
            // counts as changed.
            if (currentMetadata.extendsIntegrity != cached.metadata?.extendsIntegrity) {
                val bestMetadata = currentMetadata.takeIf { it.isDisplayable() }
                val renderingBundle = buildRenderingBundle(bestMetadata, resolved.resourceBaseUrl, languageCode, flatClaims)

                cache.put(
                    documentId = document.id,
                    value = CachedIssuedDocumentMetadata(
                        metadata = bestMetadata,
                        renderingBundle = renderingBundle,
                        metadataBaseUrl = resolved.resourceBaseUrl,
                        svgIntegrityMap = buildSvgIntegrityMap(currentMetadata),
                    ),
                )
                IssuedDocumentHandle(document, metadata = bestMetadata, renderingBundle = renderingBundle)

            } else {
                // Same metadata chain: only re-fetch SVG templates whose integrity changed.
                val meta = currentMetadata.takeIf { it.isDisplayable() }
                // Only locales already in the cached bundle are refreshed; a locale newly added to
                // the metadata is not added here. A null cached bundle leaves refreshBundles null.
                val refreshBundles = cached.renderingBundle?.localized?.let { localizedList ->
                    coroutineScope {
                        localizedList.map { cachedBundle ->
                            async {
                                // Blank display locales are compared as languageCode, the same
                                // substitution buildRenderingBundle used when it named the cached
                                // bundle.
                                val displayEntry = meta?.display?.find { it.locale.ifBlank { languageCode }.equals(cachedBundle.locale, ignoreCase = true) }
                                val templates = displayEntry?.rendering?.svgTemplates ?: emptyList()
                                val portrait = templates.find { it.properties?.orientation.equals("portrait", ignoreCase = true) }
                                val landscape = templates.find { it.properties?.orientation.equals("landscape", ignoreCase = true) }

                                // The key uses the raw display locale, matching how
                                // buildSvgIntegrityMap writes its keys. When no display entry
                                // matches, it falls back to the bundle's locale.
                                val portraitKey = "${displayEntry?.locale ?: cachedBundle.locale}:portrait"
                                val landscapeKey = "${displayEntry?.locale ?: cachedBundle.locale}:landscape"

                                val resolvedData = if (meta != null && displayEntry != null) {
                                    // Later maps win on key clashes. A claim whose svgId is "vct"
                                    // overrides the metadata's vct value.
                                    buildDisplayClaims(meta, displayEntry) +
                                    resolveClaimValues(meta.claims ?: emptyList(), flatClaims) +
                                    deriveAgeOverClaims(flatClaims)
                                } else emptyMap()

                                // Equal integrity, including both null, reuses the cached SVG. If
                                // the template was removed, the fetch gives null or the SVG fails its
                                // integrity, the cached SVG is kept.
                                val portraitSvg = if (portrait?.uriIntegrity == cached.svgIntegrityMap[portraitKey]) {
                                    cachedBundle.portraitSvg
                                } else {
                                    // Fetches through the client, not fetchSvgCached, so an older
                                    // body held in svgCache under the same URL is not reused for a
                                    // changed template.
                                    portrait?.uri?.let { resolveUrl(it, resolved.resourceBaseUrl) }?.let { metadataClient.fetchSvg(it) }?.takeIf { it.matchesIntegrity(portrait?.uriIntegrity) }?.let { fetchedSvg -> TemplateEngine.fillTemplate(fetchedSvg, resolvedData) } ?: cachedBundle.portraitSvg
                                }

                                val landscapeSvg = if (landscape?.uriIntegrity == cached.svgIntegrityMap[landscapeKey]) {
                                    cachedBundle.landscapeSvg
                                } else {
                                    landscape?.uri?.let { resolveUrl(it, resolved.resourceBaseUrl) }?.let { metadataClient.fetchSvg(it) }?.takeIf { it.matchesIntegrity(landscape?.uriIntegrity) }?.let { fetchedSvg -> TemplateEngine.fillTemplate(fetchedSvg, resolvedData) } ?: cachedBundle.landscapeSvg
                                }

                                cachedBundle.copy(portraitSvg = portraitSvg, landscapeSvg = landscapeSvg)
                            }
                        }.awaitAll()
                    }
                }

                // Rebuilt from the current metadata, so templates that were removed also drop out
                // of the stored map.
                val newSvgIntegrityMap = buildSvgIntegrityMap(currentMetadata)
                val updatedBundle = refreshBundles?.let { cached.renderingBundle?.copy(localized = it) } ?: cached.renderingBundle

                // Writes only when some template integrity changed. Otherwise the stored entry and
                // its cachedAtEpochMillis stay untouched.
                if (newSvgIntegrityMap != cached.svgIntegrityMap) {
                    cache.put(
                        documentId = document.id,
                        value = cached.copy(
                            renderingBundle = updatedBundle,
                            svgIntegrityMap = newSvgIntegrityMap,
                            cachedAtEpochMillis = System.currentTimeMillis(),
                        ),
                    )
                }

                // Returns the cached metadata, not currentMetadata, since the two agree on
                // extendsIntegrity in this branch.
                IssuedDocumentHandle(document, metadata = cached.metadata, renderingBundle = updatedBundle)
            }
        }
    }

    /**
     * Null descriptions and names become "", so the template keys are always present.
     */
    private fun buildDisplayClaims(metadata: VctTypeMetadataDTO, displayEntry: LocalizedDisplayDTO): Map<String, String> = mapOf(
        "display_name" to displayEntry.name,
        "display_description" to (displayEntry.description ?: ""),
        "credential_name" to (metadata.name ?: ""),
        "credential_description" to (metadata.description ?: ""),
        "vct" to metadata.vct,
    )

    private suspend fun buildRenderingBundle(
        metadata: VctTypeMetadataDTO?,
        metadataBaseUrl: String?,
        languageCode: String,
        claims: Map<String, String>,
    ): CredentialRenderingBundle? {
        // With no displayable metadata there is nothing to render, so the caller stores or returns
        // no bundle.
        if (metadata == null) return null

        // Each display entry is rendered in its own async child. awaitAll keeps the result in
        // display order.
        val localizedBundles = coroutineScope {
            (metadata.display ?: emptyList()).map { displayEntry ->
                async {
                    val locale = displayEntry.locale.ifBlank { languageCode }
                    val templates = displayEntry.rendering?.svgTemplates ?: emptyList()
                    // Only the first template of each orientation is used; further templates with
                    // the same orientation are ignored.
                    val portrait = templates.find { it.properties?.orientation.equals("portrait", ignoreCase = true) }
                    val landscape = templates.find { it.properties?.orientation.equals("landscape", ignoreCase = true) }

                    val allClaims = buildDisplayClaims(metadata, displayEntry) +
                        resolveClaimValues(metadata.claims ?: emptyList(), claims) +
                        deriveAgeOverClaims(claims)

                    // Each SVG is null if the template, URL, fetch or integrity check is missing
                    // or fails. In that case the other orientation can still render.
                    LocalizedRenderingBundle(
                        locale = locale,
                        name = displayEntry.name,
                        portraitSvg = portrait?.uri?.let { resolveUrl(it, metadataBaseUrl) }?.let { fetchSvgCached(it) }?.takeIf { it.matchesIntegrity(portrait?.uriIntegrity) }?.let { fetchedSvg -> TemplateEngine.fillTemplate(fetchedSvg, allClaims) },
                        landscapeSvg = landscape?.uri?.let { resolveUrl(it, metadataBaseUrl) }?.let { fetchSvgCached(it) }?.takeIf { it.matchesIntegrity(landscape?.uriIntegrity) }?.let { fetchedSvg -> TemplateEngine.fillTemplate(fetchedSvg, allClaims) },
                    )
                }
            }.awaitAll()
        }

        // Keeps a bundle that has at least one SVG or a name. If none remain, no bundle is
        // returned at all.
        val filteredBundle = localizedBundles.filter { it.portraitSvg != null || it.landscapeSvg != null || it.name != null }
        // With languageCode "de-DE", bundles in the order en, de-DE, fr come out as de-DE, en, fr.
        return if (filteredBundle.isEmpty()) null else CredentialRenderingBundle(filteredBundle.sortedWith(LocaleComparator(languageCode)))
    }

    // Maps "locale:orientation" to the template's uri integrity.
    private fun buildSvgIntegrityMap(metadata: VctTypeMetadataDTO): Map<String, String> = buildMap {
        (metadata.display ?: emptyList()).forEach { display ->
            (display.rendering?.svgTemplates ?: emptyList()).forEach { template ->
                put("${display.locale}:${template.properties?.orientation?.lowercase() ?: return@forEach}", template.uriIntegrity ?: return@forEach)
            }
        }
    }

    /**
     * Checks a fetched SVG against its template's uri#integrity, a W3C subresource-integrity value
     * such as "sha256-<base64>" (several separated by whitespace; one matching digest is enough).
     * Without a value, or with no digest of a known algorithm, the SVG is used as fetched.
     */
    private fun String.matchesIntegrity(integrity: String?): Boolean {
        // "sha384-abc sha256-xyz?opt" gives (SHA-384, abc) and (SHA-256, xyz). An entry with an
        // unknown prefix is dropped, so a blank string also yields no digests.
        val digests = integrity?.trim()?.split(Regex("\\s+"))?.mapNotNull { entry ->
            SRI_ALGORITHMS[entry.substringBefore('-')]?.let { it to entry.substringAfter('-').substringBefore('?') }
        }.orEmpty()
        // The digest is taken over the UTF-8 bytes of the SVG text and compared as standard
        // Base64.
        return digests.isEmpty() || digests.any { (algorithm, expected) ->
            Base64.getEncoder().encodeToString(MessageDigest.getInstance(algorithm).digest(toByteArray(Charsets.UTF_8))) == expected
        }
    }

    private fun resolveClaimValues(claimsMetadata: List<ClaimDisplayDTO>, claims: Map<String, String>): Map<String, String> = claimsMetadata.mapNotNull { claim ->
        val key = (claim.svgId ?: claim.path.lastOrNull())?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        key to resolveClaimPath(claim.path, claims)
    }.toMap()

    private suspend fun fetchSvgCached(url: String): String? = coroutineScope {
        val deferred = svgMutex.withLock {
            // Returns from the whole function, including a stored null, without waiting.
            if (svgCache.containsKey(url)) return@coroutineScope svgCache[url]
            // A second caller reuses the pending Deferred, so one URL is fetched once while a
            // request is in flight. The async runs in the first caller's scope.
            inFlightSvg[url] ?: async { metadataClient.fetchSvg(url) }.also { inFlightSvg[url] = it }
        }

        try {
            val result = deferred.await()
            svgMutex.withLock {
                svgCache[url] = result
                inFlightSvg.remove(url)
            }
            result
        } catch (throwable: Throwable) {
            // Removes the entry only if it is still this Deferred, so a newer retry started
            // meanwhile is not dropped. Nothing is cached, so the next call fetches again.
            svgMutex.withLock { if (inFlightSvg[url] === deferred) inFlightSvg.remove(url) }
            throw throwable
        }
    }

    /**
     * Lookup order is: the dotted path (null segments become empty), the last segment alone,
     * claimsMatch on split keys, and then a key equal to the parent name. For
     * ["address","street"], this tries "address.street", then "street", and so on. It returns ""
     * if nothing matches.
     */
    private fun resolveClaimPath(claimPath: List<String>, flattenedClaims: Map<String, String>): String {
        // For ["name"], this and the next lookup both try "name". The empty parent prefix then
        // ends the search with "".
        flattenedClaims[claimPath.joinToString(".") { it.orEmpty() }]?.let { return it }
        claimPath.lastOrNull()?.takeIf { it.isNotBlank() }?.let { flattenedClaims[it]?.let { value -> return value } }

        val parentPrefix = claimPath.dropLast(1)
        if (parentPrefix.isEmpty()) return ""

        flattenedClaims.entries.firstOrNull { claimPath.claimsMatch(it.key.split('.')) }?.value?.let { return it }

        // Only a key equal to the parent name matches; sibling fields are not used.
        return flattenedClaims.entries.firstOrNull { parentPrefix.last() == it.key }?.value ?: ""
    }

    private fun resolveUrl(rawUrl: String, metadataBaseUrl: String?): String {
        if (rawUrl.isUrl()) {
            return rawUrl
        }

        // Falls back to the first trusted registry when the metadata gave no base URL.
        val base = metadataBaseUrl
            ?: options.trustedTypeMetadataRegistries.firstOrNull()
            ?: ""
        if (base.isBlank()) return rawUrl

        // The appended slash keeps the last base segment. A base ending in "/types" plus
        // "card.svg" gives ".../types/card.svg" rather than replacing "types". If URI parsing
        // fails, the two parts are joined with one slash.
        return runCatching { URI("${base.trimEnd('/')}/").resolve(rawUrl).toString() }
            .getOrElse { "${base.trimEnd('/')}/${rawUrl.trimStart('/')}" }
    }

    private suspend fun resolveTypeMetadataCached(vct: String, languageCode: String): ResolvedTypeMetadata = coroutineScope {
        val key = cacheKey(vct, languageCode)
        val deferred = metadataMutex.withLock {
            metadataCache[key]?.let { return@coroutineScope it }
            // Concurrent callers with the same key share one resolution, the same way
            // fetchSvgCached shares SVG fetches.
            inFlightMetadata[key] ?: async { metadataClient.resolveTypeMetadata(options.trustedTypeMetadataRegistries, vct, languageCode) }.also { inFlightMetadata[key] = it }
        }

        try {
            val result = deferred.await()
            metadataMutex.withLock {
                metadataCache[key] = result
                inFlightMetadata.remove(key)
            }
            result
        } catch (throwable: Throwable) {
            // The same identity check as in fetchSvgCached; a failure stores nothing, so the next
            // call resolves again.
            metadataMutex.withLock { if (inFlightMetadata[key] === deferred) inFlightMetadata.remove(key) }
            throw throwable
        }
    }

    /**
     * Language "en-US", vct "V" and registries R1, R2 give "en-US\nV\nR1\nR2". A different
     * registry list therefore gets its own entry.
     */
    private fun cacheKey(vct: String, languageCode: String): String = buildString {
        append(languageCode)
        append('\n')
        append(vct)
        options.trustedTypeMetadataRegistries.forEach { registry ->
            append('\n')
            append(registry)
        }
    }

    private companion object {
        /**
         * Maps the SRI prefix to the MessageDigest algorithm name; prefixes not listed here are
         * ignored by matchesIntegrity.
         */
        val SRI_ALGORITHMS = mapOf("sha256" to "SHA-256", "sha384" to "SHA-384", "sha512" to "SHA-512")
    }
}
