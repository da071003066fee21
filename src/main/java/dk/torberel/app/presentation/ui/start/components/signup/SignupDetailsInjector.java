/*
 * Lets the component from generatedComponent() inject a NameMailComponentFragment;
 * SignupDetailsBaseFragment calls it during attach.
 */
package dk.torberel.app.presentation.ui.start.components.signup;

public interface SignupDetailsInjector {
    void injectDetailsFragment(NameMailComponentFragment nameMailComponentFragment);
}
