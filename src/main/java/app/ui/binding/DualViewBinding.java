/*
 * Wraps any view as a binding whose root and contentView are the same object, with no type or
 * child checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualViewBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final View contentView;

    private DualViewBinding(
            @NonNull View root,
            @NonNull View contentView) {

        this.root = root;
        this.contentView = contentView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DualViewBinding bind(@NonNull View rootView) {

        // Null is rejected here because nothing else stops it from reaching both fields.
        if (rootView == null)
            throw new NullPointerException("rootView");

        return new DualViewBinding(rootView, rootView);
    }

}
