/*
 * Wraps a FrameLayout root that contains one required button and exposes both as typed fields,
 * failing fast if the button is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button button;

    private SingleButtonBinding(
            @NonNull FrameLayout root,
            @NonNull Button button
    ) {
        this.root = root;
        this.button = button;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Looks up the single button and throws NullPointerException naming its resource if the lookup
     * returns null; otherwise it casts the root and builds the binding.
     */
    @NonNull
    public static SingleButtonBinding bind(@NonNull View rootView) {
        int viewId = ResourceIds.singleButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (button == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast only after the button is found, so a missing button is reported before
        // a wrong root type; a root that is not a FrameLayout throws ClassCastException here.
        FrameLayout root = (FrameLayout) rootView;
        return new SingleButtonBinding(root, button);
    }
}
