/*
 * Joins the sender-type contract's presenter interface to the shared base presenter, adding no
 * members.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsendertype

import dk.taltaren.arch.presentation.base.BasePresenterImpl
import selectsendertype.SelectSenderTypeContract

class SelectSenderTypePresenter
    : BasePresenterImpl<Any>(), SelectSenderTypeContract.Presenter
{

}
