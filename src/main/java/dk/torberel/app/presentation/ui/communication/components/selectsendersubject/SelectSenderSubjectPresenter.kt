/*
 * Declares the presenter contract: restoring an earlier selection and handling a tapped contact
 * group.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsendersubject

import dk.taltaren.arch.presentation.base.BaseView

interface SelectSenderSubjectPresenter : BaseView<SelectSenderSubjectView>
{
    fun restoreSelection(senderId: String?)
    /**
     * The fragment passes a contact group id as id and its possibly null senderSelected argument
     * as senderId.
     */
    fun selectSender(id: String, senderId: String?)
}
