/*
 * Binds a ConstraintLayout root holding a frame container and a progress bar, created either by
 * inflating LayoutIds.frameProgress or from an existing view. inflate calls inflateInto, which
 * inflates detached, optionally adds the root to the parent, and hands it to bind for the two
 * child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class FrameProgressBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ProgressBar progressBar;

    private FrameProgressBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frameContainer,
            @NonNull ProgressBar progressBar) {

        this.root = root;
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FrameProgressBinding inflate(
            @NonNull LayoutInflater inflater) {

        return inflateInto(inflater, null, false);
    }

    /**
     * Looks up frameContainer, then progressBar; the first one missing ends the method with a
     * NullPointerException naming its ID.
     */
    public static FrameProgressBinding bind(View rootView) {

        int id;

        FrameLayout frameContainer =
                ViewBindings.findChildViewById(rootView, id = ResourceIds.frameContainer);

        if (frameContainer != null) {

            ProgressBar progressBar =
                    ViewBindings.findChildViewById(rootView, id = ResourceIds.progressBar);

            if (progressBar != null) {

                // The root must be a ConstraintLayout; otherwise this cast throws
                // ClassCastException after both children were found.
                return new FrameProgressBinding(
                        (ConstraintLayout) rootView,
                        frameContainer,
                        progressBar);
            }
        }

        // A layout with the frame container but no progress bar leaves id set to
        // ResourceIds.progressBar, whose resource name the message prints.
        throw new NullPointerException(
                "Missing required view with ID: "
                        +
                        rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static FrameProgressBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        View root =
                inflater.inflate(
                        LayoutIds.frameProgress,
                        parent,
                        false);

        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    /**
     * Returns the same ConstraintLayout that bind cast and stored.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
