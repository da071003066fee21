/*
 * Stateless singleton Extractor, used as ClockSkewSignatureVerifier's default extractor.
 */
package security.verify

object DefaultExtractor : Extractor
