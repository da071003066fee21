/*
 * Presenter contract for the delete-user screen, adding nothing beyond BaseView of Any.
 */
package dk.torberel.app.presentation.ui.profile.screens.deleteuser

import dk.taltaren.arch.presentation.base.BaseView

interface DeleteUserPresenter : BaseView<Any>
