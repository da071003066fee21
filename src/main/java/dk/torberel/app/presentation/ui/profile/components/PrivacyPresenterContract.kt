/*
 * Presenter side of the legal document screen, which receives the sub-path to load.
 */
package dk.torberel.app.presentation.ui.profile.components

import dk.taltaren.arch.presentation.base.BaseView

interface PrivacyPresenterContract : BaseView<PrivacyView>
{
    fun loadUrl(subUrl: String)
}
