/*
 * Lists the two destinations the completed presenter can send its view to.
 */
package dk.torberel.app.presentation.ui.start.components.signup.completed

import dk.torberel.app.presentation.base.MessageView

interface CompletedView : MessageView {

    fun goToStart()
    fun goToPending()
}
