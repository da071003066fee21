/*
 * Presenter contract for the fingerprint-in-use notice, which reacts to the continue button.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer

import dk.taltaren.arch.presentation.base.BaseView

interface FingerprintInUsePresenter : BaseView<FingerprintInUseView>
{
    fun onContinue()
}
