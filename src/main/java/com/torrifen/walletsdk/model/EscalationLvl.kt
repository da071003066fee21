/*
 * Defines escalation levels and maps raw text to them, ignoring case and surrounding whitespace,
 * so " High " gives HIGH, while null or unrecognised text gives UNKNOWN.
 */
package com.torrifen.walletsdk.model

enum class EscalationLvl {
    LOW, MEDIUM, HIGH, UNKNOWN;

    companion object {
        fun from(raw: String?): EscalationLvl {
            return when (raw?.trim()?.lowercase()) {
                "low"    -> LOW
                "medium" -> MEDIUM
                "high"   -> HIGH
                else     -> UNKNOWN
            }
        }
    }
}
