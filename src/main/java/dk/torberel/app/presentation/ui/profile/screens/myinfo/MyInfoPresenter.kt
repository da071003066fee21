package dk.torberel.app.presentation.ui.profile.screens.myinfo

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Presenter for the my-info screen; it declares nothing beyond its base.
 */
interface MyInfoPresenter : a_2<Any>
