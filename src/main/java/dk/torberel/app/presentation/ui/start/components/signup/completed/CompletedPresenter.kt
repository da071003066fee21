/*
 * Declares signupDone, the one action the completed screen sends its presenter.
 */
package dk.torberel.app.presentation.ui.start.components.signup.completed

import dk.taltaren.arch.presentation.base.BaseView

interface CompletedPresenter : BaseView<CompletedView> {
    fun signupDone()
}
