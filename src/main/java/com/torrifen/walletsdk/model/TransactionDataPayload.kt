/*
 * Carries a transaction's optional details for kotlinx.serialization; every property defaults to
 * null, so JSON missing any key still decodes, and three snake_case keys map onto camel-case
 * properties.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionDataPayload(
    val type: String? = null,
    @SerialName("credential_ids")
    val credentialIds: List<String>? = null,
    val name: String? = null,
    val purpose: String? = null,
    @SerialName("reference_txt")
    val referenceTxt: String? = null,
    val logo: String? = null,
    @SerialName("escalation_lvl")
    val escalationLvl: String? = null
)
