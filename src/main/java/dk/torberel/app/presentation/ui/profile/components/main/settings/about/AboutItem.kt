/*
 * Defines the two fixed About entries, each with a relative resource path and a short name that
 * toString returns.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.about

/**
 * Sealed class representing the available About items
 */
sealed class AboutItem(val url: String) {
    data object PolicyItem : AboutItem("resources/privacypolicy") {
        override fun toString(): String = "Policy"
    }

    data object TermsItem : AboutItem("resources/terms") {
        override fun toString(): String = "Terms"
    }
}
