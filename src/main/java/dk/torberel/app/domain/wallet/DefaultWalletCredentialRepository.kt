/*
 * Implements IssuanceService on top of three injected clients: the wallet client for stored
 * credentials and issuance, the credential client for fetching and decoding tokens, and the
 * persistence client for the saved access token. Reading identity claims fetches credentials,
 * validates the access token's JWT claims and searches several nesting levels for name, birth date
 * and CPR. Issuing first finds which requested types the wallet already holds by inspecting stored
 * credentials reflectively. It then runs a draft-then-complete issuance for each missing type,
 * using one shared credential response. Exceptions thrown inside either public method are returned
 * as Result.failure.
 */
package dk.torberel.app.domain.wallet

import com.torrifen.passportsdk.utils.identity.extractCpr
import dk.torberel.app.injection.CredentialClient
import dk.torberel.app.injection.WalletClient
import dk.torberel.app.injection.WalletPersistenceClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds only the three clients and no mutable state, so calls share nothing but what the clients
 * themselves store.
 */
internal class DefaultWalletCredentialRepository(
    private val walletClient: WalletClient,
    private val apiClient: CredentialClient,
    private val persistenceClient: WalletPersistenceClient
) : IssuanceService {

    override suspend fun checkAvailability(): Boolean {
        // Delegates straight to the wallet, with no token check or network request.
        return walletClient.hasCredentials()
    }

    /**
     * Runs on the IO dispatcher: request, decode, validate, extract, then fill in a missing CPR.
     * Any exception on the way, including the validation errors, becomes Result.failure.
     */
    override suspend fun readIdentityClaims(): Result<IssuanceIdentityClaims> = withContext(Dispatchers.IO) {
        try {
            val credsResult = apiClient.requestIdentityCredentials()
            if (credsResult.isFailure) {
                // Rethrows the client's own exception so the caller keeps the original cause; the
                // generic message is used only when the failed result carries none.
                throw credsResult.exceptionOrNull() ?: Exception("Failed to request identity credentials")
            }
            val credentialResponse = credsResult.getOrThrow()
            val jwtClaims = apiClient.parseJwtClaims(credentialResponse.accessToken)
                ?: throw Exception("Failed to decode JWT claims")
            // Validation comes before extraction, so an incomplete or expired token never yields
            // claims.
            validateJwtClaims(jwtClaims)
            val claims = extractIdentityClaims(jwtClaims)
            // The CPR from the response's identity value is used only when the extracted claims
            // lack one.
            val updatedClaims = applyResponseCpr(claims, jwtClaims)
            Result.success(updatedClaims)
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    override suspend fun issueCredentials(types: Set<CredentialType>): Result<IssuanceResult> = withContext(Dispatchers.IO) {
        try {
            // An empty set throws IllegalArgumentException, which the catch below turns into a
            // failure.
            require(types.isNotEmpty()) { "No credential types requested" }

            val existingCredentialsByType = getExistingCredentialsByType(types)
            // Example: requesting {TORBEREL_ID, AGE_CREDENTIAL} while the wallet holds only
            // TORBEREL_ID leaves missingTypes = {AGE_CREDENTIAL}.
            val missingTypes = types - existingCredentialsByType.keys
            val existingCredentialId = findExistingCredentialId(types, existingCredentialsByType)

            if (missingTypes.isEmpty()) {
                // This makes a fresh credential request, and its failure does not fail issuance;
                // empty default claims are returned instead.
                val identityClaims = readIdentityClaims().getOrNull() ?: IssuanceIdentityClaims()
                // This can be null even with nothing missing, when none of the requested types is
                // TORBEREL_ID or AGE_CREDENTIAL.
                val credentialId = existingCredentialId
                    ?: return@withContext Result.failure(Exception("Credential already exists but could not resolve its ID"))
                return@withContext Result.success(
                    IssuanceResult(
                        credentialId = credentialId,
                        identityClaims = identityClaims
                    )
                )
            }

            // Checked before any network request, so an unauthenticated user fails fast.
            val ngdpToken =
                persistenceClient.getAccessToken()
                    ?: throw Exception("No NGDP access token available - user needs to authenticate")

            // 1) Request credentials and read the audience and issuer claims of the access token
            val credsResult = apiClient.requestIdentityCredentials()
            if (credsResult.isFailure) {
                throw credsResult.exceptionOrNull() ?: Exception("Failed to request credentials")
            }
            val credentialResponse = credsResult.getOrThrow()
            val jwtClaims = apiClient.parseJwtClaims(credentialResponse.accessToken)
                ?: throw Exception("Failed to decode JWT claims")
            validateJwtClaims(jwtClaims)
            val identityClaims = applyResponseCpr(extractIdentityClaims(jwtClaims), jwtClaims)

            // Both claims must be plain strings; an audience given as a list fails here.
            val targetAudience = jwtClaims["aud"] as? String
                ?: throw Exception("Missing 'aud' claim")
            val issuer = jwtClaims["iss"] as? String
                ?: throw Exception("Missing 'iss' claim")

            // 2) For each missing type: create a draft, then send the credential request
            var lastCredentialId: String? = null
            // Each type reuses the same cNonce and access token. A failure throws and skips the
            // remaining types, while types already completed stay issued.
            for (credentialType in missingTypes) {
                val draftResult = walletClient.beginIssuance(credentialType.docType)
                if (draftResult.isFailure) {
                    throw draftResult.exceptionOrNull()
                        ?: Exception("Failed to create credential draft for ${credentialType.docType}")
                }
                val draft = draftResult.getOrThrow()
                val sendResult = walletClient.completeIssuance(
                    draft = draft,
                    nonce = credentialResponse.cNonce,
                    audience = targetAudience,
                    issuer = issuer,
                    accessToken = credentialResponse.accessToken
                )
                if (sendResult.isFailure) {
                    throw sendResult.exceptionOrNull()
                        ?: Exception("Failed to send credential request for ${credentialType.docType}")
                }
                lastCredentialId = sendResult.getOrThrow()
            }

            val credentialId = lastCredentialId
                ?: throw Exception("No credential ID returned")

            Result.success(
                IssuanceResult(
                    credentialId = credentialId,
                    identityClaims = identityClaims
                )
            )
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

    /**
     * Loads every issued credential and maps each requested type to a credential ID. Credentials
     * that fail to load or resolve to no known type are skipped.
     */
    private suspend fun getExistingCredentialsByType(
        requestedTypes: Set<CredentialType>
    ): Map<CredentialType, String> {
        val issuedIds = walletClient.getIssuedCredentials()
        if (issuedIds.isEmpty()) return emptyMap()

        val mapped = mutableMapOf<CredentialType, String>()
        for (credentialId in issuedIds) {
            val credential = walletClient.loadCredential(credentialId).getOrNull() ?: continue
            // When reflection finds nothing, the credential ID itself is tried as a doc type.
            val docType = resolveCredentialType(credential) ?: credentialId
            val type = CredentialType.fromDocType(docType) ?: continue
            // The first ID found for a type is kept and later duplicates are ignored.
            if (type in requestedTypes && mapped[type] == null) {
                mapped[type] = credentialId
            }
        }
        return mapped
    }

    // A string is decoded as a JWT when, cut at the first '~' and trimmed, it has at least two dots
    private fun decodeJwtClaims(value: Any?): Map<String, Any?>? {
        val raw = value as? String ?: return null
        // Example: "a.b.c~x~" becomes "a.b.c", has two dots and is parsed; "abc" returns null
        // without calling the parser.
        val sanitized = raw.substringBefore("~").trim()
        return if (sanitized.count { it == '.' } >= 2) {
            apiClient.parseJwtClaims(sanitized)
        } else {
            null
        }
    }

    private fun normalizeMap(map: Map<*, *>): Map<String, Any?> {
        // Entries with non-string keys are dropped; values are passed through unconverted.
        return map.entries.mapNotNull { entry ->
            val key = entry.key as? String ?: return@mapNotNull null
            key to entry.value
        }.toMap()
    }

    private fun jsonArrayToMaps(array: JSONArray): Sequence<Map<String, Any?>> {
        // Lazy, so a caller taking firstOrNull converts elements only until one succeeds. Elements
        // that are none of JWT string, JSONObject or Map are dropped.
        return (0 until array.length()).asSequence().mapNotNull { index ->
            val element = array.opt(index)
            decodeJwtClaims(element)
                ?: (element as? JSONObject)?.let { jsonObjectToMap(it) }
                ?: (element as? Map<*, *>)?.let { normalizeMap(it) }
        }
    }

    private fun jsonObjectToMap(obj: JSONObject): Map<String, Any?> {
        // Shallow: nested JSONObjects and JSONArrays stay as they are and are converted later by
        // getNestedClaimsMap.
        return obj.keys().asSequence().associateWith { key -> obj.opt(key) }
    }

    private fun validateJwtClaims(claims: Map<String, Any?>) {
        // Checks only that the keys are present, not their types or values.
        val missingFields = listOf("sub", "iss", "exp").filterNot { field -> claims.containsKey(field) }
        if (missingFields.isNotEmpty()) {
            throw Exception("Missing required JWT fields: ${missingFields.joinToString(", ")}")
        }
        // Expiry is tested only when exp is a Long, in seconds. Example: exp = 1000 and a clock of
        // 1_000_500 ms gives 1000, and 1000 < 1000 is false, so the token is still accepted in
        // that second.
        val exp = claims["exp"] as? Long
        if (exp != null && exp < System.currentTimeMillis() / 1000) {
            throw Exception("JWT token has expired")
        }
    }

    private fun applyResponseCpr(
        claims: IssuanceIdentityClaims,
        responseJwtClaims: Map<String, Any?>
    ): IssuanceIdentityClaims {
        // A non-blank CPR already in the claims always wins over the response.
        val cpr = claims.cprNumber
        if (!cpr.isNullOrBlank()) return claims
        val responseCpr = extractCprFromClaims(responseJwtClaims)
        return if (responseCpr != null) {
            claims.copy(cprNumber = responseCpr)
        } else {
            claims
        }
    }

    private fun extractCprFromClaims(responseJwtClaims: Map<String, Any?>): String? {
        // The identity inside the credential claim is tried first and the top-level identity
        // second; each is passed through extractCpr.
        val credentialMap = getNestedClaimsMap(responseJwtClaims, "credential")
        val credentialIdentity = credentialMap?.firstNonBlankValue("identity")
        if (!credentialIdentity.isNullOrBlank()) {
            extractCpr(credentialIdentity)?.let { return it }
        }

        val identity = responseJwtClaims.firstNonBlankValue("identity")
        return identity?.let { extractCpr(it) }
    }

    // Reads the document type reflectively, falling back to the type named in the SD-JWT VC
    private fun resolveCredentialType(credential: Any): String? {
        // Getters are tried in this order, and the first non-blank String wins. If that string
        // names no known type, the caller skips the credential without reaching the SD-JWT check
        // below.
        val candidates = listOf(
            "getDocumentType",
            "getDocType",
            "getCredentialType",
            "getDocumentConfigurationIdentifier",
            "getFormat"
        )
        for (method in candidates) {
            try {
                val value = credential.javaClass.getMethod(method).invoke(credential)
                if (value is String && value.isNotBlank()) return value
            } catch (e: Exception) {
            }
        }
        try {
            // Matching is a case-insensitive substring search of the whole SD-JWT string. Both age
            // spellings map to AGE_CREDENTIAL, and any string containing "AnonymousAgeCredential"
            // also contains "AgeCredential".
            val sdJwtVc = credential.javaClass.getMethod("getSdJwtVc").invoke(credential) as? String
            return when {
                sdJwtVc?.contains("AnonymousAgeCredential", ignoreCase = true) == true ->
                    CredentialType.AGE_CREDENTIAL.docType
                sdJwtVc?.contains("AgeCredential", ignoreCase = true) == true ->
                    CredentialType.AGE_CREDENTIAL.docType
                sdJwtVc?.contains("IdentityCredential", ignoreCase = true) == true ->
                    CredentialType.TORBEREL_ID.docType
                else -> null
            }
        } catch (e: Exception) {
        }
        return null
    }

    private fun extractIdentityClaims(claims: Map<String, Any?>): IssuanceIdentityClaims {
        // "vc" is looked up at the top level first, then inside "credential". credentialSubject is
        // taken from that vc map.
        val credentialClaims = getNestedClaimsMap(claims, "credential")
        val vcClaims = getNestedClaimsMap(claims, "vc")
            ?: getNestedClaimsMap(credentialClaims ?: emptyMap(), "vc")
        val credentialSubject = vcClaims?.let { getNestedClaimsMap(it, "credentialSubject") }

        fun findFirst(vararg keys: String): String? {
            // Each key list is searched across all four levels in the order top, credential, vc,
            // credentialSubject. Example: a top-level "name" beats credentialSubject "given_name"
            // only in the fallback, because given and family names are tried first.
            return claims.firstNonBlankValue(*keys)
                ?: credentialClaims?.firstNonBlankValue(*keys)
                ?: vcClaims?.firstNonBlankValue(*keys)
                ?: credentialSubject?.firstNonBlankValue(*keys)
        }

        val givenName = findFirst("given_name", "givenName")
        val familyName = findFirst("family_name", "familyName")
        // Example: given " Anna " and no family name gives "Anna"; both absent or blank gives
        // null, which falls back to the full-name keys.
        val combinedName = listOf(givenName, familyName)
            .mapNotNull { it?.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(" ")
            .trim()
            .ifEmpty { null }
        val fullName = combinedName ?: findFirst(
            "name",
            "fullName",
            "full_name"
        )
        val dob = findFirst(
            "dateOfBirth",
            "date_of_birth",
            "birthdate",
            "birth_date",
            "dob"
        )
        val cpr = findFirst(
            "cpr",
            "cprNumber",
            "cpr_number",
            "personalNumber",
            "personal_number",
            "ssn",
            "socialSecurityNumber"
        )

        return IssuanceIdentityClaims(
            fullName = fullName,
            dateOfBirth = dob,
            cprNumber = cpr
        )
    }

    private fun Map<String, Any?>.firstNonBlankValue(vararg keys: String): String? {
        for (key in keys) {
            // Non-string values count as absent, so a numeric cpr or dob is never picked up.
            val value = getStringValue(this, key)?.trim()?.takeIf { it.isNotEmpty() }
            if (value != null) return value
        }
        return null
    }

    private fun findExistingCredentialId(
        requestedTypes: Set<CredentialType>,
        existingCredentialsByType: Map<CredentialType, String>
    ): String? {
        // When both types are requested and exist, the TORBEREL_ID credential's ID is preferred.
        val preferredOrder = listOf(CredentialType.TORBEREL_ID, CredentialType.AGE_CREDENTIAL)
        // Only these two types are ever considered, in this order.
        for (type in preferredOrder) {
            if (type in requestedTypes) {
                existingCredentialsByType[type]?.let { return it }
            }
        }
        return null
    }

    private fun getStringValue(map: Map<String, Any?>, key: String): String? {
        return map[key] as? String
    }

    private fun getNestedClaimsMap(map: Map<String, Any?>, key: String): Map<String, Any?>? {
        // Tries, in order: a Map, a JSONObject, a JWT string, the first convertible element of a
        // JSONArray, then the first convertible element of a List. Later elements of arrays and
        // lists are never used.
        return (map[key] as? Map<*, *>)?.let { normalizeMap(it) }
            ?: (map[key] as? JSONObject)?.let { jsonObjectToMap(it) }
            ?: decodeJwtClaims(map[key])
            ?: (map[key] as? JSONArray)?.let { jsonArrayToMaps(it).firstOrNull() }
            ?: (map[key] as? List<*>)?.asSequence()?.mapNotNull { value ->
                decodeJwtClaims(value)
                    ?: (value as? Map<*, *>)?.let { normalizeMap(it) }
                    ?: (value as? JSONObject)?.let { jsonObjectToMap(it) }
            }?.firstOrNull()
    }
}
