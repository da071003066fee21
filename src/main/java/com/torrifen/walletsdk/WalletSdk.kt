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

import eu.europa.ec.eudi.wallet.issue.openid4vci.A_2
import eu.europa.ec.eudi.wallet.transfer.openId4vp.a_2
import eu.europa.ec.eudi.wallet.transfer.openId4vp.b_2
import eu.europa.ec.eudi.wallet.transfer.openId4vp.c_2
import eu.europa.ec.eudi.wallet.transfer.openId4vp.d_2

import java.io.File

import wallet.transactionlog.TransactionLogAdapter

object WalletSdk {

    fun createConfig(context: Context, options: WalletSdkOptions): WalletConfigHandle {
        Log.d("WalletSdk",  "issuerUrl='${options.issuerUrl}'")
        // The database sits under noBackupFilesDir, which keeps it out of Android backups.
        // Changing dbFileName points the wallet at a different file.
        val dbPath = File(context.noBackupFilesDir, options.dbFileName).absolutePath
        val config = eu.europa.ec.eudi.wallet.e_2()
            .b(dbPath, options.secureAreaIdentifier)
            .d(2)
            .a(
                options.userAuthenticationRequired,
                options.userAuthenticationTimeoutMillis,
                options.useStrongBoxForKeys,
            )
            .h(true, false, true)
            .configureAlvoTo {
                i(b_2.ECDH_ES)
                k(
                    c_2.A128CBC_HS256,
                    c_2.A256GCM
                )
                g(
                    a_2.a_3(options.verifiers.toPreregisteredVerifiers()),
                    a_2.d_2.a,
                    a_2.b_2.a,
                )
                m(d_2.b_2.c.a())
                // The caller's trustedVPScheme is listed alongside the two fixed schemes, not
                // instead of them.
                o(
                    "alvoto",
                    "eudi-alvoto",
                    options.trustedVPScheme,
                )
            }
            .configureOpenId4Vci {
                e(options.issuerUrl)
                c(A_2.b_2.a_2(options.clientId))
                b("openid-credential-offer")
                f(2)
                d(eu.europa.ec.eudi.wallet.issue.openid4vci.dpop.a_2.b_2.a)
            }
        return WalletConfigHandle(config)
    }

    fun createWallet(context: Context, options: WalletSdkOptions): WalletHandle {
        val configHandle = createConfig(context, options)
        // A caller-supplied logger takes precedence. The fallback logger gets the application
        // context, so no Activity outlives its lifecycle through it.
        val logger = options.transactionLogger ?: PersistentWalletTransactionLogger(context.applicationContext)
        val wallet = eu.europa.ec.eudi.wallet.d_2.c.b(context, configHandle.walletConfig) { builder ->
            builder.s(TransactionLogAdapter(logger))
        }
        // The same logger instance feeds the wallet's adapter and the handle, so both write to one
        // log.
        return WalletHandle(wallet, logger)
    }

    fun createDocumentManager(handle: WalletHandle, options: WalletSdkOptions, context: Context): WalletDocumentManager {
        val manager = EudiWalletDocumentManager(handle.wallet, options, context.applicationContext, handle.transactionLogger)
        // issuance is assigned after construction because CredentialIssuanceManager needs the
        // finished manager. Use the manager only after this line.
        manager.issuance = CredentialIssuanceManager(manager, context.applicationContext, handle.transactionLogger)
        return manager
    }

    fun createOpenId4VciManager(wallet: WalletHandle): OpenId4VciManagerHandle {
        val wrapped = wallet.wallet.g()
        return OpenId4VciManagerHandle(wrapped)
    }
}
