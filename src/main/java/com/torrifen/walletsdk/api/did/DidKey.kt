package com.torrifen.walletsdk.api.did

import org.multipaz.crypto.EcPublicKey

/** did:key identifiers of holder keys. */
object DidKey {
    /** The did:key of a P-256 public key: multicodec p256-pub (0x1200) over the compressed point, base58btc. */
    fun jwkToP256PublicKey(publicKey: EcPublicKey): String {
        val prefix = if (publicKey.y.last().toInt() and 1 == 0) 0x02 else 0x03
        val bytes = byteArrayOf(0x80.toByte(), 0x24, prefix.toByte()) + publicKey.x
        return "did:key:z" + Base58Btc.encode(bytes)
    }
}
