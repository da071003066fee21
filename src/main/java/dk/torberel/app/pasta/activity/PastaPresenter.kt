/*
 * Presenter contract for the pasta screen that adds no members to BaseView<Any>.
 */
package dk.torberel.app.pasta.activity

import dk.taltaren.arch.presentation.base.BaseView

interface PastaPresenter : BaseView<Any> {
}
