package dk.torberel.app.presentation.ui.login.components.providers

import dk.taltaren.arch.presentation.base.BaseView as BasePresenter

interface ProviderPresenter : BasePresenter<ProviderView>
{
    /**
     * Omitting reset passes false; its effect is left to each implementation.
     */
    fun setup(reset: Boolean = false)
}
