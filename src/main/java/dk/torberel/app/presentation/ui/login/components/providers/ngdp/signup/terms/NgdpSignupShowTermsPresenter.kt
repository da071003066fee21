/*
 * Presenter with an untyped view that adds nothing to its base presenter.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.terms

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NgdpSignupShowTermsPresenter : BasePresenterImpl<Any>()
