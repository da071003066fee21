// Stand-in for the EUDI document manager's proof-of-possession signers and issuer credentials (which can't load
// here): signs with the document's holder keys in the stand-in secure area.
package eu.europa.ec.eudi.wallet.document.credential

import org.multipaz.crypto.EcSignature
import org.multipaz.securearea.KeyInfo
import org.multipaz.securearea.KeyUnlockData
import org.multipaz.securearea.SecureArea

class ProofOfPossessionSigner(private val secureArea: SecureArea, val keyAlias: String) {
    val keyInfo: KeyInfo get() = secureArea.getKeyInfo(keyAlias)

    suspend fun signPoP(dataToSign: ByteArray?, keyUnlockData: KeyUnlockData?): EcSignature =
        secureArea.sign(keyAlias, requireNotNull(dataToSign))
}

class ProofOfPossessionSigners(private val signers: List<ProofOfPossessionSigner>) : Iterable<ProofOfPossessionSigner> by signers

/** The issuer's credential for the holder key [publicKeyAlias]. */
class IssuerProvidedCredential(val publicKeyAlias: String, val data: ByteArray)
