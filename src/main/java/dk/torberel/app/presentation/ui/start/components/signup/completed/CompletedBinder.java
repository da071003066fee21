/*
 * Static setter that writes a CompletedPresenter directly into a CompletedComponentFragment's
 * presenter field.
 */
package dk.torberel.app.presentation.ui.start.components.signup.completed;

public final class CompletedBinder {
    public static void setCompletedListener(CompletedComponentFragment instance, CompletedPresenter presenter) {
        instance.presenter = presenter;
    }
}
