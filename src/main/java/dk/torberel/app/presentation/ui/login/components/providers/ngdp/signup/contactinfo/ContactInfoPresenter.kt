package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo

import dk.taltaren.arch.presentation.base.BaseView as a_2
import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

/**
 * Declares no members, so all of its behaviour comes from b_2 and a_2.
 */
class ContactInfoPresenter : b_2<Any>(), a_2<Any>
