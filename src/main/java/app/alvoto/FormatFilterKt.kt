package app.alvoto

/**
 * Checks whether there is support for all the given formats
 * as per verifier's request.
 */
fun VpFormats.supportsAllFormats(formats: Collection<CredentialFormat>): Boolean {
    // An empty request counts as supported.
    if (formats.isEmpty()) return true
    return formats.all {
        when (it) {
            // Formats other than these two are never supported, so any such entry makes the result
            // false.
            CredentialFormat.SD_JWT_VC -> sdJwt != null
            CredentialFormat.MSO_MDOC -> msoMdoc != null
            else -> false
        }
    }
}

/**
 * Keeps only formats both set here and requested, e.g. requesting only MSO_MDOC sets sdJwt to
 * null.
 */
fun VpFormats.filterFormats(formats: Collection<CredentialFormat>): VpFormats =
    VpFormats(
        sdJwt = sdJwt.takeIf { formats.contains(CredentialFormat.SD_JWT_VC) },
        msoMdoc = msoMdoc.takeIf {
            formats.contains(
                CredentialFormat.MSO_MDOC
            )
        }
    )

/**
 * Takes a [ResponseStatus] and returns whether it is accepted or not
 */
fun ResponseStatus.isAccepted() =
    when (this) {
        is ResponseStatus.Pending -> false
        is ResponseStatus.Accepted -> true
        is ResponseStatus.Rejected -> false
        is ResponseStatus.Completed -> true
        is ResponseStatus.Cancelled -> false
        is ResponseStatus.Confirmed -> true
    }
