// Stand-in for the Multipaz crypto types (org.multipaz, not served): only the members the wallet code calls.
package org.multipaz.crypto

/** The signature algorithms the wallet asks for; ESP256 is ECDSA on P-256 with SHA-256. */
enum class Algorithm { ESP256 }

/** An ECDSA signature as its two integers, each big-endian. */
class EcSignature(val r: ByteArray, val s: ByteArray)

/** A public key on P-256, as its affine coordinates (big-endian, 32 bytes each). */
class EcPublicKey(val x: ByteArray, val y: ByteArray)
