/*
 * Four outcomes; None is declared first and has ordinal zero.
 */
package app.presentation.common

enum class Verdict {
    None,
    Positive,
    Skip,
    Negative
}
