/*
 * View contract that lets the presenter close the screen with a success result.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer

import dk.torberel.app.presentation.base.MessageView

interface FingerprintInUseView : MessageView
{
    fun finishWithResult()
}
