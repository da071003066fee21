/*
 * Binds a FrameLayout root that holds one Button and exposes it as nameButton. It implements
 * ViewBinding and can only be created from an inflated view through bind, since there is no
 * inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.torberel.app.R;

/**
 * Binding of ngdp_debug_user_row.xml: one button that names a user.
 */
public final class UserViewHolder implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button nameButton;

    private UserViewHolder(@NonNull FrameLayout root, @NonNull Button nameButton) {
        this.root = root;
        this.nameButton = nameButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserViewHolder bind(@NonNull View rootView) {
        int viewId = R.id.nameButton;
        Button nameButton = ViewBindings.findChildViewById(rootView, viewId);
        // A missing button throws NullPointerException with the button's resource name. The
        // FrameLayout cast below throws if the root is of another type.
        if (nameButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return new UserViewHolder((FrameLayout) rootView, nameButton);
    }
}
