/*
 * Failure categories carried by RemotePresentationException; the mapper assigns one from exception
 * text, with Unknown as fallback.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vp

enum class RemotePresentationError {
    Expired,
    Network,
    NoMatches,
    UserCancelled,
    UnsupportedClientScheme,
    ResolutionFailed,
    InvalidVerifierRequest,
    CryptoError,
    AuthenticationFailed,
    MissingVpContent,
    Rejected,
    DispatchFailed,
    NoPresentationDefinition,
    Unknown,
}
