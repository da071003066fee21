// Stand-in for the EUDI wallet's document manager (eudi-lib-android-wallet-document-manager, which can't load
// here: its Multipaz runtime is not served). It keeps the documents, their P-256 holder keys and the issuer's
// credentials in one JSON file at the configured storage path; a credential used under the one-time policy is
// consumed.
package eu.europa.ec.eudi.wallet.document

import android.util.Base64
import eu.europa.ec.eudi.wallet.document.credential.IssuerProvidedCredential
import eu.europa.ec.eudi.wallet.document.format.DocumentFormat
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat
import java.io.File
import java.time.Instant
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.multipaz.credential.SecureAreaBoundCredential
import org.multipaz.securearea.AndroidKeystoreSecureArea

class DocumentManager(private val file: File, val identifier: String) {
    internal val secureArea = AndroidKeystoreSecureArea(identifier)
    private val documents = LinkedHashMap<String, JSONObject>()

    init {
        if (file.exists()) {
            val root = JSONObject(file.readText())
            val list = root.getJSONArray("documents")
            for (i in 0 until list.length()) {
                val doc = list.getJSONObject(i)
                documents[doc.getString("id")] = doc
                forEachKey(doc) { key -> secureArea.import(key.getString("alias"), decode(key.getString("private")), decode(key.getString("public"))) }
            }
        }
    }

    @Synchronized
    fun createDocument(format: DocumentFormat, createSettings: CreateDocumentSettings): Outcome<UnsignedDocument> = Outcome.of {
        // Only SD-JWT VC documents can be made here: any other format fails this cast and the
        // Outcome carries the ClassCastException, while the library also creates mso_mdoc
        // documents.
        val vct = (format as SdJwtVcFormat).vct
        val id = UUID.randomUUID().toString()
        val keys = JSONArray()
        repeat(createSettings.numberOfCredentials) { index ->
            val alias = "$id-$index"
            secureArea.createKey(alias)
            // The private key bytes are exported and written to the JSON file in Base64, to be
            // imported again on load; in the Multipaz Android Keystore secure area private keys
            // stay inside the Keystore and can't be exported.
            val (private, public) = secureArea.export(alias)!!
            keys.put(JSONObject().put("alias", alias).put("private", encode(private)).put("public", encode(public)).put("usage", 0))
        }
        val doc = JSONObject().put("id", id).put("name", vct).put("vct", vct).put("createdAt", Instant.now().toString())
            .put("policy", createSettings.credentialPolicy.name).put("issued", false).put("keys", keys)
        documents[id] = doc
        save()
        UnsignedDocument(doc, this)
    }

    @Synchronized
    fun storeIssuedDocument(unsignedDocument: UnsignedDocument, credentials: List<IssuerProvidedCredential>): Outcome<IssuedDocument> = Outcome.of {
        val doc = documents[unsignedDocument.id] ?: throw IllegalArgumentException("No document ${unsignedDocument.id}")
        val byAlias = credentials.associateBy { it.publicKeyAlias }
        forEachKey(doc) { key ->
            val credential = byAlias[key.getString("alias")] ?: throw IllegalArgumentException("No credential for key ${key.getString("alias")}")
            key.put("data", encode(credential.data))
        }
        doc.put("issued", true).put("issuedAt", Instant.now().toString()).put("data", encode(credentials.first().data))
        save()
        IssuedDocument(doc, this)
    }

    @Synchronized
    fun getDocumentById(documentId: String): Document? = documents[documentId]?.let(::wrap)

    @Synchronized
    fun getDocuments(): List<Document> = documents.values.map(::wrap)

    @Synchronized
    fun deleteDocumentById(documentId: String): Outcome<Unit> = Outcome.of {
        val doc = documents.remove(documentId) ?: throw IllegalArgumentException("No document $documentId")
        forEachKey(doc) { secureArea.deleteKey(it.getString("alias")) }
        save()
    }

    @Synchronized
    internal fun credentialsOf(documentId: String): List<SecureAreaBoundCredential> {
        val doc = documents[documentId] ?: return emptyList()
        val out = ArrayList<SecureAreaBoundCredential>()
        forEachKey(doc) { key ->
            if (key.has("data")) out += SecureAreaBoundCredential(secureArea, key.getString("alias"), decode(key.getString("data")), key.optInt("usage"))
        }
        return out.sortedBy { it.usageCount }
    }

    /** Marks a credential used: the one-time policy removes it with its key, the rotating one counts the use. */
    @Synchronized
    internal fun consume(documentId: String, alias: String) {
        val doc = documents[documentId] ?: return
        val keys = doc.getJSONArray("keys")
        for (i in 0 until keys.length()) {
            val key = keys.getJSONObject(i)
            if (key.getString("alias") != alias) continue
            if (doc.getString("policy") == CreateDocumentSettings.CredentialPolicy.OneTimeUse.name) {
                keys.remove(i)
                secureArea.deleteKey(alias)
            } else {
                key.put("usage", key.optInt("usage") + 1)
            }
            break
        }
        save()
    }

    @Synchronized
    internal fun issuedData(documentId: String): ByteArray = decode(documents.getValue(documentId).getString("data"))

    private fun wrap(doc: JSONObject): Document = if (doc.getBoolean("issued")) IssuedDocument(doc, this) else UnsignedDocument(doc, this)

    private fun forEachKey(doc: JSONObject, block: (JSONObject) -> Unit) {
        val keys = doc.getJSONArray("keys")
        for (i in 0 until keys.length()) block(keys.getJSONObject(i))
    }

    private fun save() {
        file.parentFile?.mkdirs()
        file.writeText(JSONObject().put("documents", JSONArray(documents.values.toList())).toString())
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
    private fun decode(text: String) = Base64.decode(text, Base64.NO_WRAP)
}

/** The result of a document manager call. */
class Outcome<T> private constructor(private val result: Result<T>) {
    val isSuccess: Boolean get() = result.isSuccess
    fun getOrThrow(): T = result.getOrThrow()
    fun exceptionOrNull(): Throwable? = result.exceptionOrNull()

    companion object {
        fun <T> of(block: () -> T) = Outcome(runCatching(block))
    }
}

/** The documents of [EudiWallet][eu.europa.ec.eudi.wallet.EudiWallet] of one kind. */
inline fun <reified T : Document> eu.europa.ec.eudi.wallet.EudiWallet.getDocuments(): List<T> = getDocuments().filterIsInstance<T>()
