package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation

import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView

/**
 * The presenter decides which promulgation text the implementing screen receives.
 */
interface MultiPromulgationView : MessageView
{
    fun showPromulgation(type: PromulgationType)
}
