/*
 * Converts any throwable with toViewError and passes the result to the presenter's showError.
 */
package dk.torberel.app.presentation.ui.home.screens

import app.presentation.common.toViewError

class FetchErrorHandler(private val presenter: HomePresenter) {
    operator fun invoke(e: Throwable) {
        presenter.showError(e.toViewError())
    }
}
