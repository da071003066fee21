/*
 * Holds a preregistered client's id, legal name and optional signing setup.
 */
package app.alvoto

import app.crypto.SigningAlgorithm

data class PreregisteredClient(
    val clientId: String,
    val legalName: String,
    val jarConfig: Pair<SigningAlgorithm, JarConfig>?
)
