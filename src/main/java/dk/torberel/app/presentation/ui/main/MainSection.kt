/*
 * Lists the five main sections, each tied to a bottom-navigation id, and maps an id to its section
 * and a section to its translated label.
 */
package dk.torberel.app.presentation.ui.main

import androidx.annotation.IdRes
import dk.torberel.app.R
import dk.torberel.app.domain.models.Translation

enum class MainSection(val id: Int) {
    Home(R.id.action_home),
    Mail(R.id.action_mail),
    Channels(R.id.action_channels),
    Senders(R.id.action_senders),
    Profile(R.id.action_profile);

    companion object {
        /**
         * Searches the values in order; an id that matches no section throws
         * IllegalArgumentException without a message.
         */
        fun fromId(@IdRes id: Int): MainSection =
                values().firstOrNull { it.id == id } ?: throw IllegalArgumentException()

        /**
         * Reads Translation on every call, so the text follows the current language. The when is
         * exhaustive, so a new section needs its own branch.
         */
        fun label(section: MainSection): String {
            return when (section) {
                Home -> Translation.mainnav.homeButton
                Mail -> Translation.mainnav.mailButton
                Channels -> Translation.mainnav.channelsButton
                Senders -> Translation.mainnav.sendersButton
                Profile -> Translation.mainnav.profileButton
            }
        }
    }
}
