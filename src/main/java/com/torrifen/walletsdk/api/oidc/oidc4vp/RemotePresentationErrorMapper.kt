/*
 * Converts any throwable into a RemotePresentationException by lowercasing its toString() and
 * testing keyword groups in a fixed order, returning at the first group that matches. The original
 * throwable becomes the cause, and Unknown is returned when no group matches.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vp

import java.util.concurrent.CancellationException

object RemotePresentationErrorMapper {

    internal fun fromThrowable(t: Throwable): RemotePresentationException {
        // Already-typed exceptions keep their category, so mapping a thrown
        // RemotePresentationException again does not turn it into Unknown.
        if (t is RemotePresentationException) return t
        // toString() holds the class name as well as the message, so for example
        // java.net.SocketTimeoutException yields text containing "timeout".
        val msg = t.toString().lowercase()

        // Cancellation
        val isCancellation =
            t is CancellationException ||
                msg.contains("user cancelled") || msg.contains("cancelled by user") ||
                msg.contains("authentication canceled")
        // Checked first, so a message with both "cancelled by user" and "network" maps to
        // UserCancelled.
        if (isCancellation) return RemotePresentationException(RemotePresentationError.UserCancelled, t)

        // Expiry heuristics
        val looksExpired =
            msg.contains("expired") ||
                (msg.contains("exp") && msg.contains("jwt")) ||
                (msg.contains("nonce") && msg.contains("expired"))
        // Runs before the crypto group, so "signature expired" maps to Expired, not CryptoError.
        if (looksExpired) return RemotePresentationException(RemotePresentationError.Expired, t)

        // Unsupported client id prefix / scheme
        val unsupportedClient =
            msg.contains("unsupported client") ||
                msg.contains("unsupported client_id") ||
                msg.contains("invalid client_id") ||
                msg.contains("client id prefix")
        if (unsupportedClient) return RemotePresentationException(RemotePresentationError.UnsupportedClientScheme, t)

        // Invalid verifier request / metadata
        val invalidVerifier =
            msg.contains("invalid verifier") ||
                msg.contains("invalid client metadata") ||
                msg.contains("invalid request object") ||
                msg.contains("invalid jar")
        if (invalidVerifier) return RemotePresentationException(RemotePresentationError.InvalidVerifierRequest, t)

        // Missing presentation definition specifics
        val pdMissing = msg.contains("no presentation definition") ||
            (msg.contains("presentation definition") && (msg.contains("missing") || msg.contains("not found")))
        if (pdMissing) return RemotePresentationException(RemotePresentationError.NoPresentationDefinition, t)

        // Crypto/signature problems
        val cryptoIssue =
            msg.contains("signature") || msg.contains("jws") ||
                msg.contains("jwk") || (msg.contains("key") && msg.contains("invalid")) ||
                msg.contains("algorithm")
        // Runs before the auth group; "invalid keystore" contains both "key" and "invalid", so it
        // maps here rather than to AuthenticationFailed.
        if (cryptoIssue) return RemotePresentationException(RemotePresentationError.CryptoError, t)

        // Authentication/biometric/secure area
        val authIssue =
            msg.contains("biometric") || msg.contains("securearea") ||
                msg.contains("keystore") || msg.contains("authentication failed")
        if (authIssue) return RemotePresentationException(RemotePresentationError.AuthenticationFailed, t)

        // Network/timeouts
        val networkIssue = msg.contains("network") || msg.contains("timeout") || msg.contains("connection") || msg.contains("ioexception")
        // Runs before the dispatch group, so "dispatch timeout" maps to Network.
        if (networkIssue) return RemotePresentationException(RemotePresentationError.Network, t)

        // Explicit dispatch rejection or error
        val dispatchIssue = msg.contains("dispatch") || msg.contains("response rejected")
        if (dispatchIssue) return RemotePresentationException(RemotePresentationError.DispatchFailed, t)

        // No group matched; the original throwable is still attached as the cause.
        return RemotePresentationException(RemotePresentationError.Unknown, t)
    }
}
