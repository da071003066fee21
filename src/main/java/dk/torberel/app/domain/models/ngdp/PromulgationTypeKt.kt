/*
 * Adds helpers to PromulgationType: a test for the two MULTIPLE constants and a property form of
 * the body text.
 */
@file:JvmName("PromulgationTypeKt")

package dk.torberel.app.domain.models.ngdp

fun PromulgationType.isMultiple(): Boolean {
    return this == PromulgationType.MULTIPLE_PROMULGATED_MESSAGES ||
            this == PromulgationType.MULTIPLE_PROMULGATED_MESSAGES_SHARE
}

val PromulgationType.htmlPromulgationText: String get() = getHtmlPromulgationText()
