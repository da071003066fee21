/*
 * Lets the component from generatedComponent() inject a SignupComponentFragment;
 * SignupBaseFragment calls it during attach.
 */
package dk.torberel.app.presentation.ui.start.components.signup;

public interface SignupActivityInjector {
    void injectCompletedFragment(SignupComponentFragment signupComponentFragment);
}
