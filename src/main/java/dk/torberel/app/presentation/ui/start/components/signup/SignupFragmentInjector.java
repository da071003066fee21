/*
 * Lets the component from generatedComponent() inject a PasswordComponentFragment;
 * SignupStepBaseFragment calls it during attach.
 */
package dk.torberel.app.presentation.ui.start.components.signup;

public interface SignupFragmentInjector {
    void inject(PasswordComponentFragment passwordComponentFragment);
}
