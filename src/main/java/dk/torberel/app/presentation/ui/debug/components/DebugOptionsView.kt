/*
 * Callbacks a debug options presenter uses to fill the environment and language spinners and to
 * copy identifiers to the clipboard.
 */
package dk.torberel.app.presentation.ui.debug.components

import config.Environment
import dk.torberel.app.presentation.base.MessageView

interface DebugOptionsView : MessageView {
    fun showEnvironments(environments: Map<String, Environment>, curEnv: Environment?)
    fun selectLanguage(configIndex: Int)
    fun copyToClipboard(id: String)
}
