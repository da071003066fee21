/*
 * Binds a layout rooted at a CoordinatorLayout that holds two FrameLayouts and a text view.
 * inflate delegates to inflateAndAttach with no parent. inflateAndAttach inflates the layout, adds
 * it to the parent only on request, and calls bind. bind looks up panelFrame, panelText and
 * contentFrame in that order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class CoordinatorPanelBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final TextView text;

    @NonNull
    public final FrameLayout secondFrame;

    private CoordinatorPanelBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FrameLayout firstFrame,
            @NonNull TextView text,
            @NonNull FrameLayout secondFrame
    ) {
        this.root = root;
        this.firstFrame = firstFrame;
        this.text = text;
        this.secondFrame = secondFrame;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the root gets no layout params from a parent, and nothing is attached, so
     * the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static CoordinatorPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CoordinatorPanelBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so the error below names the view that was
        // not found.
        int id;
        missingId:
        {
            id = ResourceIds.panelFrame;
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstFrame != null) {
                id = ResourceIds.panelText;
                TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    id = ResourceIds.contentFrame;
                    FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (secondFrame != null) {
                        // The root is cast only after all three children are found, so a missing
                        // child is reported before a wrong root type.
                        return new CoordinatorPanelBinding(
                                (CoordinatorLayout) rootView,
                                firstFrame,
                                text,
                                secondFrame
                        );
                    }
                }
                break missingId;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static CoordinatorPanelBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false defers attaching to the addView call below, so the view is added at most
        // once and bind sees the same root either way.
        View root = inflater.inflate(LayoutIds.coordinatorPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
