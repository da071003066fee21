/*
 * Groups constraint fields into a single list-valued holder.
 */
package com.torrifen.walletsdk.model

data class Constraints(
    val fields: List<ConstraintField>
)
