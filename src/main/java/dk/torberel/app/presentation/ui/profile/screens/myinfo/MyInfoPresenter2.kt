/*
 * Implements MyInfoPresenter using only behavior inherited from BasePresenterImpl, with no
 * members.
 */
package dk.torberel.app.presentation.ui.profile.screens.myinfo

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class MyInfoPresenter2 : BasePresenterImpl<Any>(),  MyInfoPresenter
