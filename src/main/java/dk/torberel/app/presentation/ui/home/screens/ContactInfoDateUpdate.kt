package dk.torberel.app.presentation.ui.home.screens

// Contact info date update
internal class ContactInfoDateUpdate {

    fun HomePresenterView.perform() {
        // Carries no state, so every instance triggers the same view refresh.
        updateContactInfoDate()
    }
}
