/*
 * Two fixed choices for how disclosure is handled.
 */
package disclosure

sealed interface DisclosurePolicy {
    data object Strict : DisclosurePolicy
    data object FallbackToFullDisclosure : DisclosurePolicy
}
