/*
 * Wraps an existing FrameLayout and binds a button plus two text views found beneath it. bind
 * looks up the button, the title text and the subtitle text in that order and throws on the first
 * missing one; the root view is stored twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class FrameTextBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button button;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Refers to the same FrameLayout object as rootView, taken from the same view in bind.
     */
    @NonNull
    public final FrameLayout container;

    private FrameTextBinding2(
            @NonNull FrameLayout rootView,
            @NonNull Button button,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.button = button;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.container = container;
    }

    @NonNull
    public static FrameTextBinding2 bind(@NonNull View rootView) {
        // Reassigned inline by each lookup so the exception can name the last ID tried.
        int id;

        Button button = ViewBindings.findChildViewById(rootView, id = ResourceIds.frameButton);
        if (button != null) {
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id = ResourceIds.titleText);

            if (firstTextView != null) {
                TextView secondTextView = ViewBindings.findChildViewById(rootView, id = ResourceIds.subtitleText);

                if (secondTextView != null) {
                    // This cast and the one in the constructor call both apply to rootView, so a
                    // root that is not a FrameLayout throws ClassCastException here first.
                    FrameLayout container = (FrameLayout) rootView;

                    return new FrameTextBinding2(
                            (FrameLayout) rootView,
                            button,
                            firstTextView,
                            secondTextView,
                            container);
                }
            }
        }

        // If the button and title exist but the subtitle does not, id holds
        // ResourceIds.subtitleText and that resource name appears in the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
