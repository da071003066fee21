package dk.torberel.app.presentation.ui.profile.components.drawer

import dk.taltaren.arch.presentation.base.BaseView as a_2

interface FingerprintInUsePresenter : a_2<FingerprintInUseView>
{
    /**
     * Called from the continue button; cancel is handled by the fragment.
     */
    fun onContinue()
}
