package dk.torberel.app.domain.repositories

interface SignupRepository {
    /** True when an account already uses the mail address. */
    suspend fun verifySignupMail(email: String): Boolean
}
