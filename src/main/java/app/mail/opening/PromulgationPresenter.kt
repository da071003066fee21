/*
 * Adds the proceed decision to the promulgation dialog's presenter contract.
 */
package app.mail.opening

import dk.taltaren.arch.presentation.base.BaseView

interface PromulgationPresenter : BaseView<Any> {
    fun decide(proceed: Boolean)
}
