package dk.torberel.app.presentation.ui.login.components

/**
 * Contract of another version's forgot-password done step; ForgotPasswordDoneComponentPresenter is
 * its presenter.
 */
interface ForgotPasswordDoneContract
