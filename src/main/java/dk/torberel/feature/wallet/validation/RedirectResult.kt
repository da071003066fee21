package dk.torberel.feature.wallet.validation

/** Where the verifier sends the user after a presentation was sent; null when it names none. */
data class RedirectResult(val redirectUri: String?)
