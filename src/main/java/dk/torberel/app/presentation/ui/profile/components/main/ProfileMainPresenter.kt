/*
 * Presenter contract the profile fragment drives: loading, consent, sign-out, connection retry and
 * reporting successful login.
 */
package dk.torberel.app.presentation.ui.profile.components.main

import dk.taltaren.arch.presentation.base.BaseView

interface ProfileMainPresenter : BaseView<ProfileMainView>
{
    fun load()

    val isLoginRequired: Boolean

    fun setConsent(register: Boolean)

    fun signOut()
    fun onLoginSucceeded()

    fun retryConnection()
}
