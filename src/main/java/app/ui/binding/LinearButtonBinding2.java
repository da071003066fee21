/*
 * Binds an already inflated LinearLayout root holding one button found by
 * ResourceIds.linearButton, throwing a NullPointerException that names the ID if it is not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonBinding2 implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final Button button;

    private LinearButtonBinding2(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearButtonBinding2 bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.linearButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast to LinearLayout only after the lookup, so a root of another type fails
        // here with ClassCastException.
        return new LinearButtonBinding2((LinearLayout) rootView, button);
    }
}
