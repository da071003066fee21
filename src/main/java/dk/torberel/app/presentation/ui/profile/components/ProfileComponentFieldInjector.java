/*
 * Sets the presenter field of a LegalDocumentFragment directly, typed as PrivacyPresenterContract;
 * the field must be visible here.
 */
package dk.torberel.app.presentation.ui.profile.components;

/** Field injector for Fragment. */
public final class ProfileComponentFieldInjector {
    /**
     * Overwrites any earlier presenter on each call; a null targetInstance throws
     * NullPointerException.
     */
    public static void setPresenter(dk.torberel.app.presentation.ui.profile.components.LegalDocumentFragment targetInstance, dk.torberel.app.presentation.ui.profile.components.PrivacyPresenterContract presenter) {
        targetInstance.presenter = presenter;
    }
}
