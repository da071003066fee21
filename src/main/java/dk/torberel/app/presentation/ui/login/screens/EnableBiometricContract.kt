package dk.torberel.app.presentation.ui.login.screens

import dk.taltaren.arch.presentation.base.BaseView

/**
 * Presenter contract for the biometric screen, typed to EnableBiometricView only.
 */
interface EnableBiometricContract: BaseView<EnableBiometricView>
