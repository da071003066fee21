package asn1

import app.bytes.Buffer

/** An ASN.1 Element.
 *
 *  @property tagClass Tag class of this [AsnElement].
 *  @property encoding Encoding of this [AsnElement].
 *  @property tag Tag of this [AsnElement].
 */
sealed class AsnElement(open val tagClass: TagClass, open val encoding: Encoding, open val tag: Int) {
    /**
     * Appends this element's header and then its content to builder.
     */
    abstract fun encode(builder: Buffer): Unit
}
