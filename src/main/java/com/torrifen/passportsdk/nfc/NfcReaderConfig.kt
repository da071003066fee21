package com.torrifen.passportsdk.nfc

/**
 * Configuration for NFC reading operations.
 */
data class NfcReaderConfig(
    val timeoutMs: Int = 10000,
    val readFaceImage: Boolean = true,
    val readDG11: Boolean = true,
    val readDG12: Boolean = true,
    val readDG15: Boolean = true
)
