package com.torrifen.walletsdk.api.oidc.oidc4vp

/**
 * Branch on error rather than parsing the cause's message.
 */
class RemotePresentationException(
    /** The category of the failure. */
    val error: RemotePresentationError,
    cause: Throwable? = null
) : Exception(cause)
