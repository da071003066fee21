/*
 * Lets the component from generatedComponent() inject a CompletedComponentFragment;
 * CompletedFragment calls it during attach.
 */
package dk.torberel.app.presentation.ui.start.components.signup.completed;

public interface CompletedFragmentInjector {
    void injectCompleted(CompletedComponentFragment completedComponentFragment);
}
