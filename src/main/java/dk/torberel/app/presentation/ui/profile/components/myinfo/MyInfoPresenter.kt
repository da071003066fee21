/*
 * Declares what a caller can ask of the personal info presenter: load, refresh, and save with a
 * closeView flag that defaults to true.
 */
package dk.torberel.app.presentation.ui.profile.components.myinfo

import dk.taltaren.arch.presentation.base.BaseView

interface MyInfoPresenter : BaseView<MyInfoView> {
    fun load()

    fun save(closeView: Boolean = true)

    fun refresh()
}
