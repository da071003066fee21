/*
 * Binds a layout rooted at a FrameLayout, giving typed access to a LinearLayout container, two
 * text views and a button. inflateAndAttach inflates the layout without attaching it, adds it to
 * the parent only on request, and then calls bind. bind looks up contentContainer, headerText,
 * titleText and confirmButton in that order. It returns an instance with every field set, or
 * throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class LinearTextsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Button button;

    private LinearTextsBinding(
            @NonNull FrameLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull Button button
    ) {
        this.root = root;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.button = button;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static LinearTextsBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false lets the parent supply layout params while leaving attachment to the
        // addView call below, so the view is added at most once.
        View root = inflater.inflate(LayoutIds.linearTexts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static LinearTextsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when one returns null it still holds that id, so
        // the error names the right view.
        int id;
        missingId:
        {
            id = ResourceIds.contentContainer;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ResourceIds.headerText;
                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = ResourceIds.titleText;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        id = ResourceIds.confirmButton;
                        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (button != null) {
                            // The root is cast to FrameLayout only here, after all four children
                            // are found, so a wrong root type surfaces only once every lookup has
                            // succeeded.
                            return new LinearTextsBinding(
                                    (FrameLayout) rootView,
                                    container,
                                    firstText,
                                    secondText,
                                    button
                            );
                        }
                    }
                }
                // Reached when the container was found but a later lookup failed; a missing
                // container falls off the end of the block instead, and both paths reach the same
                // throw.
                break missingId;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
