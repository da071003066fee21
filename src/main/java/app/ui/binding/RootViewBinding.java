/*
 * Wraps any view as a binding whose only content is the root itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {

    private final View root;

    private RootViewBinding(@NonNull View root) {
        this.root = root;
    }

    public static RootViewBinding bind(@NonNull View rootView) {

        // Rejects null, since the constructor stores whatever it is given.
        if (rootView == null)
            throw new NullPointerException("rootView");

        return new RootViewBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
