/*
 * Holds one constraint field as a list of path strings.
 */
package com.torrifen.walletsdk.model

data class ConstraintField(
    val path: List<String>
)
