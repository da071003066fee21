/*
 * Wraps an inflated layout whose root is a FrameLayout and holds a LinearLayout, a button, a text
 * view and an inner FrameLayout. There is no inflate method, so the caller inflates the layout and
 * passes its root to bind. bind checks four required children in a fixed order and either returns
 * a full instance or throws, naming the missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class LinearButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView text;

    @NonNull
    public final FrameLayout frame;

    private LinearButtonBinding(
            @NonNull FrameLayout root,
            @NonNull LinearLayout container,
            @NonNull Button button,
            @NonNull TextView text,
            @NonNull FrameLayout frame
    ) {
        this.root = root;
        this.container = container;
        this.button = button;
        this.text = text;
        this.frame = frame;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a FrameLayout; the cast runs only after all four children are found, so a
     * missing child is reported first.
     */
    @NonNull
    public static LinearButtonBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so the throw below can name the view that returned null;
        // for example, a missing titleText yields a message naming ResourceIds.titleText.
        int id;
        missingId:
        {
            id = ResourceIds.contentContainer;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ResourceIds.submitButton;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = ResourceIds.titleText;
                    TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        id = ResourceIds.bodyFrame;
                        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (frame != null) {
                            return new LinearButtonBinding(
                                    (FrameLayout) rootView,
                                    container,
                                    button,
                                    text,
                                    frame
                            );
                        }
                    }
                }
                // Covers failures after the container lookup; a missing container instead falls
                // off the end of the labeled block to the same throw.
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
