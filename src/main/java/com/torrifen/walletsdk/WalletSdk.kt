/*
 * Turns one WalletSdkOptions into a configured EUDI wallet stack. createConfig maps the options
 * onto an EudiWalletConfig, and createWallet wraps that config in an EudiWallet with a transaction
 * logger, returning both in a WalletHandle. createDocumentManager and createOpenId4VciManager take
 * that handle, so createWallet must be called first. The object keeps no state of its own;
 * everything flows through the handles.
 */
package com.torrifen.walletsdk

import android.content.Context
import android.util.Log

import com.torrifen.walletsdk.api.OpenId4VciManagerHandle
import com.torrifen.walletsdk.api.WalletConfigHandle
import com.torrifen.walletsdk.api.WalletHandle
import com.torrifen.walletsdk.api.documents.WalletDocumentManager
import com.torrifen.walletsdk.api.logging.PersistentWalletTransactionLogger
import com.torrifen.walletsdk.internal.documents.CredentialIssuanceManager
import com.torrifen.walletsdk.internal.documents.EudiWalletDocumentManager
import com.torrifen.walletsdk.model.toPreregisteredVerifiers

import eu.europa.ec.eudi.wallet.issue.openid4vci.ClientAuthenticationType
import eu.europa.ec.eudi.wallet.transfer.openId4vp.ClientIdScheme
import eu.europa.ec.eudi.wallet.transfer.openId4vp.EncryptionAlgorithm
import eu.europa.ec.eudi.wallet.transfer.openId4vp.EncryptionMethod
import eu.europa.ec.eudi.wallet.transfer.openId4vp.Format

import java.io.File

import wallet.transactionlog.TransactionLogAdapter

object WalletSdk {

    fun createConfig(context: Context, options: WalletSdkOptions): WalletConfigHandle {
        Log.d("WalletSdk",  "issuerUrl='${options.issuerUrl}'")
        // The database sits under noBackupFilesDir, which Android excludes from auto backup; with
        // default options the path is <noBackupFilesDir>/main.db.
        val dbPath = File(context.noBackupFilesDir, options.dbFileName).absolutePath
        val config = eu.europa.ec.eudi.wallet.EudiWalletConfig()
            .configureDocumentManager(dbPath, options.secureAreaIdentifier)
            .configureLogging(2)
            .configureDocumentKeyCreation(
                options.userAuthenticationRequired,
                options.userAuthenticationTimeoutMillis,
                options.useStrongBoxForKeys,
            )
            .configureProximityPresentation(true, false, true)
            .configureOpenId4Vp {
                withEncryptionAlgorithms(EncryptionAlgorithm.ECDH_ES)
                withEncryptionMethods(
                    EncryptionMethod.A128CBC_HS256,
                    EncryptionMethod.A256GCM
                )
                // Three client id schemes are allowed; the preregistered one carries the verifiers
                // from options, which is an empty list unless the caller sets it.
                withClientIdSchemes(
                    ClientIdScheme.Preregistered(options.verifiers.toPreregisteredVerifiers()),
                    ClientIdScheme.X509SanDns,
                    ClientIdScheme.RedirectUri,
                )
                withFormats(Format.SdJwtVc.ES256)
                // The caller-supplied trustedVPScheme is registered next to the two fixed schemes;
                // it has no default, so every options instance must supply it.
                withSchemes(
                    "alvoto",
                    "eudi-alvoto",
                    options.trustedVPScheme,
                )
            }
            .configureOpenId4Vci {
                withIssuerUrl(options.issuerUrl)
                // No client secret is configured; the client only identifies itself by the
                // clientId from options.
                withClientAuthenticationType(ClientAuthenticationType.None(options.clientId))
                withAuthFlowRedirectionURI("openid-credential-offer")
                withParUsage(2)
                withDPoPConfig(eu.europa.ec.eudi.wallet.issue.openid4vci.dpop.DPoPConfig.Default)
            }
        return WalletConfigHandle(config)
    }

    fun createWallet(context: Context, options: WalletSdkOptions): WalletHandle {
        val configHandle = createConfig(context, options)
        // A logger passed in options takes precedence; otherwise a persistent one is built on the
        // application context, so it is not tied to a short-lived Activity.
        val logger = options.transactionLogger ?: PersistentWalletTransactionLogger(context.applicationContext)
        // The same logger instance reaches the wallet through TransactionLogAdapter and goes into
        // the returned handle, so the managers built later log to the same sink.
        val wallet = eu.europa.ec.eudi.wallet.EudiWallet(context, configHandle.walletConfig) { builder ->
            builder.withTransactionLogger(TransactionLogAdapter(logger))
        }
        return WalletHandle(wallet, logger)
    }

    fun createDocumentManager(handle: WalletHandle, options: WalletSdkOptions, context: Context): WalletDocumentManager {
        val manager = EudiWalletDocumentManager(handle.wallet, options, context.applicationContext, handle.transactionLogger)
        // The issuance manager takes the document manager as an argument, so it can only be
        // attached after the document manager is constructed.
        manager.issuance = CredentialIssuanceManager(manager, context.applicationContext, handle.transactionLogger)
        return manager
    }

    /**
     * Wraps the OpenId4VCI manager created by the underlying EudiWallet held in the handle.
     */
    fun createOpenId4VciManager(wallet: WalletHandle): OpenId4VciManagerHandle {
        val wrapped = wallet.wallet.createOpenId4VciManager()
        return OpenId4VciManagerHandle(wrapped)
    }
}
