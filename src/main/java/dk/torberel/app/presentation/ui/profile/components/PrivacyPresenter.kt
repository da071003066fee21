/*
 * Builds the full address by appending the sub-path directly to the base URL, with no separator
 * added, and gives it to the attached view.
 */
package dk.torberel.app.presentation.ui.profile.components

import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PrivacyPresenter(private val baseUrl: String) : BasePresenterImpl<PrivacyView>(), PrivacyPresenterContract
{
    override fun loadUrl(subUrl: String)
    {
        runWithView { view ->
            view.showUrl(baseUrl + subUrl)
        }
    }
}
