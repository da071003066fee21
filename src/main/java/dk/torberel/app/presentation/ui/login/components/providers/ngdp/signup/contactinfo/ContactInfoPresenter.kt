package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo

import dk.taltaren.arch.presentation.base.BaseView
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Declares no members, so all of its behaviour comes from BasePresenterImpl and BaseView.
 */
class ContactInfoPresenter : BasePresenterImpl<Any>(), BaseView<Any>
