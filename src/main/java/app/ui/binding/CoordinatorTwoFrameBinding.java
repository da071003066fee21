/*
 * Binds a layout rooted at a CoordinatorLayout that contains two required FrameLayouts. inflate
 * delegates to inflateAndAttach with no parent. inflateAndAttach inflates the layout, adds it to
 * the parent only on request, and passes the root to bind. bind finds topFrame and then bodyFrame,
 * and throws naming whichever lookup failed first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class CoordinatorTwoFrameBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    private CoordinatorTwoFrameBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame
    ) {
        this.root = root;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent and no attach, so the returned root is detached and has no layout params
     * from a parent.
     */
    @NonNull
    public static CoordinatorTwoFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CoordinatorTwoFrameBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it holds the failing id when control reaches the throw; if
        // topFrame exists but bodyFrame does not, the message names bodyFrame.
        int id;
        missingId:
        {
            id = ResourceIds.topFrame;
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstFrame != null) {
                id = ResourceIds.bodyFrame;
                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (secondFrame != null) {
                    return new CoordinatorTwoFrameBinding(
                            (CoordinatorLayout) rootView,
                            firstFrame,
                            secondFrame
                    );
                }
                // Only reached when topFrame was found but bodyFrame was not; a missing topFrame
                // leaves the block by falling off its end.
                break missingId;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it;
     * inflating with false makes the addView below the only attach step.
     */
    @NonNull
    public static CoordinatorTwoFrameBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.coordinatorTwoFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
