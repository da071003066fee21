package security.verify

/** What reads a document's status reference for [ClockSkewSignatureVerifier]. */
interface Extractor
