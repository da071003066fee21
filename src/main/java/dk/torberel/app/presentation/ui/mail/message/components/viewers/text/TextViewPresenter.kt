/*
 * Presenter that TextViewerFragment attaches to, then passes its "URI" argument to setup.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.text

import dk.taltaren.arch.presentation.base.BaseView

interface TextViewPresenter : BaseView<TextView>
{
    /**
     * uriString is null when the fragment has no "URI" argument.
     */
    fun setup(uriString: String?)
}
