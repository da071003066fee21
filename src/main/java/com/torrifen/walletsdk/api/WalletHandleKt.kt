@file:JvmName("WalletHandleKt")

package com.torrifen.walletsdk.api

import kotlinx.serialization.json.JsonObject as H_2
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcData as j_2
import eu.europa.ec.eudi.sdjwt.DefaultSdJwtOps as d_2

/**
 * Recreates the plain claims of `this` SD-JWT as a JSON object.
 * Throws if the SD-JWT cannot be processed.
 */
private fun j_2.recreatedClaimsJson(): H_2 {
    // getOrThrow rethrows a processing failure, and the cast throws if the result is not H_2. The
    // OrNull variant turns both into null.
    return with(d_2) { unverifiedIssuanceFrom(sdJwtVc).getOrThrow().recreateClaimsAndDisclosuresPerClaim() }.first as H_2
}

/** Like [recreatedClaimsJson] but returns null instead of throwing. */
fun j_2.recreatedClaimsJsonOrNull(): H_2? =
    runCatching { recreatedClaimsJson() }.getOrNull()
