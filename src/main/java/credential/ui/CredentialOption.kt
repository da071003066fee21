/*
 * Models the closed set of credential choices: a sign-in entry with value equality over title and
 * credentialId, identification and age entries with title, subtitle and credentialId, and one add
 * entry.
 */
package credential.ui

sealed class CredentialOption {

    class SignIn protected constructor() : CredentialOption() {
        lateinit var title: String
            private set
        lateinit var credentialId: String
            private set

        /**
         * Equal only to another SignIn with matching title and credentialId; reading either unset
         * lateinit property throws UninitializedPropertyAccessException.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is SignIn) {
                return false
            }

            val signIn = other as SignIn?

            if (title != signIn!!.title) {
                return false
            }
            return credentialId == signIn.credentialId
        }

        /**
         * Mixes both hashes with multiplier 31, matching equals.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + credentialId.hashCode()
            return result
        }

        override fun toString(): String {
            return "SignIn(title=$title, credentialId=$credentialId)"
        }
    }

    data class Identification(val title: String, val subtitle: String, val credentialId: String) :
        CredentialOption()

    data class Age(val title: String, val subtitle: String, val credentialId: String) :
        CredentialOption()

    /**
     * One shared instance with no fields.
     */
    data object Add : CredentialOption()
}
