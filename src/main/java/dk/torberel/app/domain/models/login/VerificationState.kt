package dk.torberel.app.domain.models.login

/**
 * A verification of the signed-in profile for a configured verification id: the profile, the
 * token the check is made with, whether it passed and whether the user chose to merge profiles.
 */
data class VerificationState(
    val verificationId: String,
    val profile: User?,
    val phoneNumber: String,
    val verifyUrl: String?,
    val isVerified: Boolean
) {
    var shouldMergeProfiles: Boolean = false
        private set

    fun setShouldMergeProfiles(shouldMerge: Boolean) {
        shouldMergeProfiles = shouldMerge
    }
}
