@file:JvmName("WalletHandleKt")

package com.torrifen.walletsdk.api

import kotlinx.serialization.json.JsonObject
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcData
import eu.europa.ec.eudi.sdjwt.DefaultSdJwtOps

/**
 * Recreates the plain claims of `this` SD-JWT as a JSON object.
 * Throws if the SD-JWT cannot be processed.
 */
private fun SdJwtVcData.recreatedClaimsJson(): JsonObject {
    // getOrThrow rethrows a processing failure, and the cast throws if the result is not JsonObject. The
    // OrNull variant turns both into null.
    return with(DefaultSdJwtOps) { unverifiedIssuanceFrom(sdJwtVc).getOrThrow().recreateClaimsAndDisclosuresPerClaim() }.first as JsonObject
}

/** Like [recreatedClaimsJson] but returns null instead of throwing. */
fun SdJwtVcData.recreatedClaimsJsonOrNull(): JsonObject? =
    runCatching { recreatedClaimsJson() }.getOrNull()
