// Stand-in for Multipaz's credential bound to a secure-area key (org.multipaz, not served): the issuer's data and the key.
package org.multipaz.credential

import org.multipaz.securearea.SecureArea

class SecureAreaBoundCredential(
    val secureArea: SecureArea,
    val alias: String,
    val issuerProvidedData: ByteArray,
    var usageCount: Int = 0,
) {
    val isCertified: Boolean get() = issuerProvidedData.isNotEmpty()
}
