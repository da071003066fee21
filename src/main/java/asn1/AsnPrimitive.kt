package asn1

/** Base class for primitive ASN.1 types.
 *  @property tag Tag of this [AsnPrimitive].
 */
abstract class AsnPrimitive(override val tag: Int) :
    AsnElement(TagClass.UNIVERSAL, Encoding.PRIMITIVE, tag)
