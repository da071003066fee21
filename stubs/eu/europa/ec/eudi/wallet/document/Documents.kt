// Stand-in for the EUDI wallet's documents and their creation settings (eudi-lib-android-wallet-document-manager,
// which can't load here): a document read from the stand-in DocumentManager's store.
package eu.europa.ec.eudi.wallet.document

import eu.europa.ec.eudi.wallet.document.credential.ProofOfPossessionSigner
import eu.europa.ec.eudi.wallet.document.credential.ProofOfPossessionSigners
import eu.europa.ec.eudi.wallet.document.format.DocumentData
import eu.europa.ec.eudi.wallet.document.format.DocumentFormat
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcData
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat
import eu.europa.ec.eudi.wallet.document.metadata.IssuerMetadata
import java.time.Instant
import org.json.JSONObject
import org.multipaz.credential.SecureAreaBoundCredential
import org.multipaz.crypto.EcSignature
import org.multipaz.securearea.CreateKeySettings

sealed class Document(protected val record: JSONObject, protected val manager: DocumentManager) {
    val id: String get() = record.getString("id")
    val name: String get() = record.getString("name")
    /**
     * Always an SD-JWT VC format built from the record's vct in this stub, whereas the library's
     * documents can also be mso_mdoc documents with an MsoMdocFormat.
     */
    val format: DocumentFormat get() = SdJwtVcFormat(record.getString("vct"))
    val createdAt: Instant get() = Instant.parse(record.getString("createdAt"))
    /**
     * Always null in this stub, unlike the library, where a document keeps the issuer metadata
     * stored with it at issuance.
     */
    val issuerMetadata: IssuerMetadata? get() = null
}

class UnsignedDocument internal constructor(record: JSONObject, manager: DocumentManager) : Document(record, manager) {
    /** One signer for each holder key the document was created with. */
    fun getPoPSigners(): ProofOfPossessionSigners {
        val keys = record.getJSONArray("keys")
        return ProofOfPossessionSigners((0 until keys.length()).map { ProofOfPossessionSigner(manager.secureArea, keys.getJSONObject(it).getString("alias")) })
    }
}

class IssuedDocument internal constructor(record: JSONObject, manager: DocumentManager) : Document(record, manager) {
    val issuedAt: Instant get() = Instant.parse(record.getString("issuedAt"))

    /** The data as issued. */
    val data: DocumentData
        get() = SdJwtVcData(format as SdJwtVcFormat, manager.issuedData(id).decodeToString())

    suspend fun credentials(): List<SecureAreaBoundCredential> = manager.credentialsOf(id)

    /** How many presentations are left: the credentials not yet used under the one-time policy, else unlimited (null). */
    suspend fun remainingUses(): Int? =
        if (record.getString("policy") == CreateDocumentSettings.CredentialPolicy.OneTimeUse.name) manager.credentialsOf(id).size else null

    suspend fun signConsumingCredential(signingInput: ByteArray): Result<EcSignature> = runCatching {
        val credential = manager.credentialsOf(id).firstOrNull() ?: throw IllegalStateException("No credentials left")
        credential.secureArea.sign(credential.alias, signingInput).also { manager.consume(id, credential.alias) }
    }
}

class CreateDocumentSettings(
    val secureAreaIdentifier: String,
    val createKeySettings: CreateKeySettings,
    val numberOfCredentials: Int,
    val credentialPolicy: CredentialPolicy,
) {
    sealed class CredentialPolicy(val name: String) {
        object OneTimeUse : CredentialPolicy("OneTimeUse")
        object RotateUse : CredentialPolicy("RotateUse")
    }

    companion object {
        operator fun invoke(secureAreaIdentifier: String, createKeySettings: CreateKeySettings, credentialPolicy: CredentialPolicy) =
            CreateDocumentSettings(secureAreaIdentifier, createKeySettings, 1, credentialPolicy)
    }
}

/** The settings of a new document for an offered one: [numberOfCredentials] keys in the wallet's secure area. */
fun eu.europa.ec.eudi.wallet.EudiWallet.getDefaultCreateDocumentSettings(
    offeredDocument: eu.europa.ec.eudi.wallet.issue.openid4vci.Offer.OfferedDocument,
    attestationChallenge: ByteArray?,
    numberOfCredentials: Int,
    credentialPolicy: CreateDocumentSettings.CredentialPolicy,
) = CreateDocumentSettings(
    documentManager.identifier,
    org.multipaz.securearea.AndroidKeystoreCreateKeySettings.Builder(kotlinx.io.bytestring.ByteString(attestationChallenge ?: kotlin.random.Random.nextBytes(32))).build(),
    numberOfCredentials,
    credentialPolicy,
)
