/*
 * Declares a presenter with no members of its own, so all of its behaviour comes from
 * BasePresenterImpl, with the view type left open as Any.
 */
package dk.torberel.app.presentation.ui.profile.screens

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ProfilePresenter : BasePresenterImpl<Any>()
