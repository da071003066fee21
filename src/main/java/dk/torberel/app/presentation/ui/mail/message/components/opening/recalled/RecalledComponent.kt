package dk.torberel.app.presentation.ui.mail.message.components.opening.recalled

/** The opening step that MessageOpeningPresenter shows for a recalled message: the app's recalled screen. */
typealias RecalledComponent = app.mail.opening2.BravaRelErrorFragment
