package dk.torberel.app.presentation.ui.mail.message.components.opening.quarantine

/** The opening step that MessageOpeningPresenter shows for a quarantined message: the app's quarantine screen. */
internal typealias QuarantineComponent = app.bravarel.BravaRelErrorFragment
