// Stand-in for the EUDI wallet core's configuration (eudi-lib-android-wallet-core, which can't load here: its
// Multipaz runtime is not served). Only the settings the wallet code makes and reads.
package eu.europa.ec.eudi.wallet

import eu.europa.ec.eudi.wallet.issue.openid4vci.OpenId4VciManager
import eu.europa.ec.eudi.wallet.transfer.openId4vp.OpenId4VpConfig
import kotlin.time.Duration

class EudiWalletConfig {
    var documentsStoragePath: String? = null; private set
    var documentManagerIdentifier: String = "eudi_wallet_document_manager"; private set
    var logLevel: Int = 0; private set
    var logSizeLimit: Int = 1000; private set
    var userAuthenticationRequired = false; private set
    var userAuthenticationTimeout: Duration = Duration.ZERO; private set
    var useStrongBoxForKeys = false; private set
    var enableBlePeripheralMode = false; private set
    var enableBleCentralMode = false; private set
    var clearBleCache = false; private set
    var openId4VpConfig: OpenId4VpConfig? = null; private set
    var openId4VciConfig: OpenId4VciManager.Config? = null; private set

    fun configureDocumentManager(storagePath: String, identifier: String) = apply {
        documentsStoragePath = storagePath
        documentManagerIdentifier = identifier
    }

    fun configureLogging(level: Int, sizeLimit: Int? = null) = apply {
        logLevel = level
        if (sizeLimit != null) logSizeLimit = sizeLimit
    }

    /**
     * These settings are only recorded here: the stub DocumentManager creates every key without
     * them, whereas the wallet core applies them to the keys of new documents.
     */
    fun configureDocumentKeyCreation(userAuthenticationRequired: Boolean, userAuthenticationTimeout: Duration, useStrongBoxForKeys: Boolean) = apply {
        this.userAuthenticationRequired = userAuthenticationRequired
        this.userAuthenticationTimeout = userAuthenticationTimeout
        this.useStrongBoxForKeys = useStrongBoxForKeys
    }

    fun configureProximityPresentation(enableBlePeripheralMode: Boolean, enableBleCentralMode: Boolean, clearBleCache: Boolean) = apply {
        this.enableBlePeripheralMode = enableBlePeripheralMode
        this.enableBleCentralMode = enableBleCentralMode
        this.clearBleCache = clearBleCache
    }

    fun configureOpenId4Vp(block: OpenId4VpConfig.Builder.() -> Unit) = apply {
        openId4VpConfig = OpenId4VpConfig.Builder().apply(block).build()
    }

    fun configureOpenId4Vci(block: OpenId4VciManager.Config.Builder.() -> Unit) = apply {
        openId4VciConfig = OpenId4VciManager.Config.Builder().apply(block).build()
    }
}
