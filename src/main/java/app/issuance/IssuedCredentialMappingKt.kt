/*
 * Converts a w_2.a_2 value into an IssuanceResult, building its CredentialConfig, OfferDetails,
 * Claim and DisplayInfo parts from the nested source data. The public extension drives the
 * conversion and calls the private helpers once per list element. The helpers are pure mappings
 * that keep no state.
 */
package app.issuance

import eu.europa.ec.eudi.openid4vci.h0_2
import eu.europa.ec.eudi.openid4vci.o_2
import eu.europa.ec.eudi.openid4vci.q_2
import eu.europa.ec.eudi.wallet.issue.openid4vci.w_2
import serialization.types.IssuanceResult

// ---- Public API ----

fun w_2.a_2.toIssuanceResult(): IssuanceResult {
    // When z() is null the configs become an empty list, but offerDetails below stays null, so the
    // two absent cases reach IssuanceResult differently.
    val configs = b().z()?.b()?.map(::toCredentialConfig) ?: emptyList()
    val offerDetails = b().z()?.a()?.map(::toOfferDetails)
    // Only the string form of this value is stored, so IssuanceResult holds a String rather than
    // the source object.
    val format = e().a().c().toString()

    val namespaces = e().b().i()
    // Produces one Claim per namespace entry in the same order; a null display entry gives a null
    // DisplayInfo rather than failing.
    val claims = namespaces.map { ns ->
        IssuanceResult.Claim(
            ns.f(),
            ns.d(),
            ns.e()?.toDisplayInfo(),
        )
    }

    return IssuanceResult(
        c(),
        configs,
        offerDetails,
        format,
        claims,
    )
}

// ---- Mapping helpers ----

private fun toCredentialConfig(p: h0_2): IssuanceResult.CredentialConfig =
    IssuanceResult.CredentialConfig(
        p.f(),
        p.d(),
        p.e()?.toDisplayInfo(),
        p.c(),
        p.a(),
        p.g(),
        p.b(),
    )

private fun h0_2.a_2.toDisplayInfo(): IssuanceResult.DisplayInfo =
    IssuanceResult.DisplayInfo(
        b(),
        a(),
    )

/**
 * Issuer displays are mapped one to one in order, while the type names are filtered and
 * deduplicated by extractTypeNames.
 */
private fun toOfferDetails(o: o_2): IssuanceResult.OfferDetails =
    IssuanceResult.OfferDetails(
        o.f().extractTypeNames(),
        o.e(),
        o.d().map { it.toIssuerDisplay() },
    )

/**
 * Only q_2.c_2 entries are kept; other variants are dropped before distinct is applied.
 */
private fun List<q_2>.extractTypeNames(): List<String> =
    filterIsInstance<q_2.c_2>().map { it.f() }.distinct()

private fun o_2.c_2.toIssuerDisplay(): IssuanceResult.OfferDetails.IssuerDisplay =
    IssuanceResult.OfferDetails.IssuerDisplay(
        b(),
        a(),
    )
