package app.alvoto

import java.io.Serializable

/**
 * A generic class holding a non empty string value.
 */
@JvmInline
value class NonEmptyString(val value: String) : Serializable {
    init {
        // Empty strings throw IllegalArgumentException; whitespace-only strings are accepted.
        require(value.isNotEmpty())
    }

    override fun toString(): String = value
}
