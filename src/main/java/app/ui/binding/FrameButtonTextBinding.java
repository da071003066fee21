/*
 * Binds an already inflated view tree whose root is a FrameLayout holding a button and a text
 * view. bind checks each ID in turn and throws at once on a miss instead of breaking out of a
 * labelled block.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameButtonTextBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final Button button;

    /**
     * Not a child view: bind sets it to the root itself, so it is the same object getRoot returns.
     */
    @NonNull public final FrameLayout containerLayout;

    @NonNull public final TextView textView;

    private FrameButtonTextBinding(@NonNull FrameLayout rootView, @NonNull Button button,
            @NonNull FrameLayout containerLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws on the first of button or text that ViewBindings.findChildViewById returns null for.
     */
    @NonNull
    public static FrameButtonTextBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.frameButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.frameText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast runs only after both lookups succeed, so a root that is not a FrameLayout
        // passes the lookups and then fails here with ClassCastException.
        FrameLayout containerLayout = (FrameLayout) rootView;

        return new FrameButtonTextBinding((FrameLayout) rootView, button, containerLayout, textView);
    }
}
