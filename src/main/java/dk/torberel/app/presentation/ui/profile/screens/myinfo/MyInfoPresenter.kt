/*
 * Presenter contract for the my-info screen, adding nothing beyond BaseView of Any.
 */
package dk.torberel.app.presentation.ui.profile.screens.myinfo

import dk.taltaren.arch.presentation.base.BaseView

interface MyInfoPresenter : BaseView<Any>
