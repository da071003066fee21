/*
 * Binds an already inflated FrameLayout root holding a single button and keeps both in final
 * fields for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleButtonFrameBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    /**
     * Found under ResourceIds.singleFrameButton, an ID distinct from the frameButton used by the
     * other FrameLayout bindings.
     */
    @NonNull public final Button actionButton;

    private SingleButtonFrameBinding(@NonNull FrameLayout rootView,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root passed to bind, typed as FrameLayout through the covariant override of
        // ViewBinding.getRoot.
        return rootView;
    }

    /**
     * Throws NullPointerException naming the resource when ViewBindings.findChildViewById returns null for the button ID.
     * The root must itself be a FrameLayout or the final cast fails.
     */
    @NonNull
    public static SingleButtonFrameBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.singleFrameButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new SingleButtonFrameBinding((FrameLayout) rootView, actionButton);
    }
}
