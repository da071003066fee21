package com.torrifen.walletsdk.model

/**
 * Describes an input descriptor.
 *
 * @property id The id of the input descriptor.
 * @property name The name of the input descriptor.
 * @property purpose The purpose of the input descriptor.
 * @property constraints The constraints of the input descriptor.
 */
data class InputDescriptor(
    val id: String,
    val name: String,
    val purpose: String,
    val constraints: Constraints
)
