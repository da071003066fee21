/*
 * Static setters that write two dependencies straight into an EnableFingerprintFragment,
 * overwriting any earlier values.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer;

/** Field injector for Fragment. */
public final class DrawerSectionFieldInjector {
    /**
     * Stores the CipherHelper in the field fingerprintManager.
     */
    public static void setDomainManager(EnableFingerprintFragment targetInstance, dk.torberel.app.domain.managers.CipherHelper domainManager) {
        targetInstance.fingerprintManager = domainManager;
    }

    /**
     * Stores an EmailVerificationComponent in the field presenter.
     */
    public static void setPresenter(EnableFingerprintFragment targetInstance, EmailVerificationComponent presenter) {
        targetInstance.presenter = presenter;
    }
}
