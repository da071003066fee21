/*
 * Contract the Hilt component implements to inject a CameraAuthenticationActivity.
 */
package dk.torberel.app.presentation.ui.authentication;

public interface CameraAuthenticationInjector {
    void inject(CameraAuthenticationActivity activity);
}
