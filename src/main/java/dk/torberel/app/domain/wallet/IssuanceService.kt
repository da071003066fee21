package dk.torberel.app.domain.wallet

/**
 * Issues wallet credentials and reads the holder's identity claims.
 */
interface IssuanceService {

    /** Returns whether credential issuance is available. */
    suspend fun checkAvailability(): Boolean

    /** Reads the holder's identity claims (fullName, DOB, CPR). */
    suspend fun readIdentityClaims(): Result<IssuanceIdentityClaims>

    /**
     * Issues credentials of the given [types].
     *
     * Returns the credential ID together with the identity claims.
     */
    suspend fun issueCredentials(types: Set<CredentialType>): Result<IssuanceResult>
}
