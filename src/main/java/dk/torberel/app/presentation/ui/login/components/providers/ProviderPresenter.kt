/*
 * Presenter contract over ProviderView, whose setup reset flag defaults to false.
 */
package dk.torberel.app.presentation.ui.login.components.providers

import dk.taltaren.arch.presentation.base.BaseView

interface ProviderPresenter : BaseView<ProviderView>
{
    fun setup(reset: Boolean = false)
}
