/*
 * Holds the counts from a name comparison and derives a weighted score from them.
 */
package com.torrifen.passportsdk.utils.identity

data class NameMatchResult(
    val isMatch: Boolean,
    val givenMatches: Int,
    val surnameMatches: Int,
    val givenCount: Int,
    val surnameCount: Int,
) {
    val score: Double
        get() {
            // A zero count gives a ratio of 0.0 rather than dividing by zero. For example, 1 of 2
            // given names and 1 of 1 surname give 0.5*0.35 + 1*0.65 = 0.825.
            val givenRatio = if (givenCount == 0) {
                0.0
            } else {
                givenMatches.toDouble() / givenCount.toDouble()
            }
            val surnameRatio = if (surnameCount == 0) {
                0.0
            } else {
                surnameMatches.toDouble() / surnameCount.toDouble()
            }

            // Weight surname more heavily than given names
            return (givenRatio * 0.35) + (surnameRatio * 0.65)
        }
}
