/*
 * Declares a presenter with an empty body, so every behavior comes from its supertypes.
 */
package dk.torberel.app.presentation.ui.start.components.welcome

import dk.taltaren.arch.presentation.base.BasePresenterImpl
import welcome.WelcomeComponentActions

class WelcomeComponentPresenter : BasePresenterImpl<Any>(), WelcomeComponentActions
{
}
