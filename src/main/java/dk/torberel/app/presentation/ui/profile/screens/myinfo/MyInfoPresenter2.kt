package dk.torberel.app.presentation.ui.profile.screens.myinfo

import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Implementation of MyInfoPresenter that adds no behaviour of its own.
 */
class MyInfoPresenter2 : b_2<Any>(),  MyInfoPresenter
