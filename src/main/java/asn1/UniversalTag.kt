/*
 * Universal tag numbers; AsnInteger defaults to INTEGER's tag 2.
 */
package asn1

enum class UniversalTag(val tag: Int) {
    INTEGER(2),
    ENUMERATED(10),

}
