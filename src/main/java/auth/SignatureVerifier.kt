package auth

/** The status-list token signature check of the served status-list library, under the name the verify package uses. */
typealias SignatureVerifier = eu.europa.ec.eudi.statium.VerifyStatusListTokenSignature
