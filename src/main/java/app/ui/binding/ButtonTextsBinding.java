/*
 * Wraps an inflated layout whose root is a FrameLayout and keeps typed references to one button
 * and two text views. The caller inflates the layout elsewhere and passes its root to bind. bind
 * looks up each required child by id in a fixed order. It either returns an instance with every
 * field filled or throws, so no field is ever null after construction.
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

public final class ButtonTextsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView secondText;

    private ButtonTextsBinding(
            @NonNull FrameLayout root,
            @NonNull Button button,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull FrameLayout frame
    ) {
        this.root = root;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.frame = frame;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a FrameLayout; the cast only runs after all three lookups succeed, so a
     * missing child is reported before a wrong root type.
     */
    @NonNull
    public static ButtonTextsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when one returns null it still holds that view's id;
        // for example, if the button is found but the primary text is not, the error names
        // ResourceIds.primaryText.
        int id;
        missingId:
        {
            id = ResourceIds.actionButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = ResourceIds.primaryText;
                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = ResourceIds.secondaryText;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        // frame and the private root end up as the same FrameLayout, since both
                        // are casts of rootView.
                        FrameLayout frame = (FrameLayout) rootView;
                        return new ButtonTextsBinding((FrameLayout) rootView, button, firstText, secondText, frame);
                    }
                }
                break missingId;
            }
        }
        // Reached by falling off the end of the block when the button is null, or via the break
        // when a later lookup fails; getResourceName turns the numeric id into its resource name
        // for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
