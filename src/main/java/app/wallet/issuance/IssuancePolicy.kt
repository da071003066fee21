/*
 * Maps a policy value to the IssuancePolicy object that evaluates a credential against a document;
 * any value other than the two handled throws NoWhenBranchMatchedException.
 */
package app.wallet.issuance

import eu.europa.ec.eudi.wallet.document.a_2
import org.multipaz.credential.b_2
import org.multipaz.document.c_2

internal interface IssuancePolicy {
    suspend fun evaluate(document: c_2, credential: b_2)

    companion object {
        fun forPolicy(policy: a_2.b_2): IssuancePolicy = when(policy) {
            a_2.b_2.b_3.b -> BatchIssuancePolicy
            a_2.b_2.c_2.b -> OneTimeIssuancePolicy
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
