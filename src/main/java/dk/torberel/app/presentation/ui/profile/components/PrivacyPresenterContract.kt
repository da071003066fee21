package dk.torberel.app.presentation.ui.profile.components

import dk.taltaren.arch.presentation.base.BaseView as a_2

interface PrivacyPresenterContract : a_2<PrivacyView>
{
    /**
     * subUrl is appended to the presenter's base URL, not a full address.
     */
    fun loadUrl(subUrl: String)
}
