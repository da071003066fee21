/*
 * Binds an already inflated FrameLayout-rooted tree holding a button and two text views. bind
 * throws a NullPointerException with the resource name of the first missing view; otherwise it
 * builds the binding through the private constructor. The button and subtitle are found under the
 * same IDs, frameButton and frameText, that FrameButtonTextBinding uses for its button and text.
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

public final class FrameThreeViewBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final Button button;

    /**
     * Same object as the root; bind assigns the cast root here rather than searching for a child.
     */
    @NonNull public final FrameLayout containerLayout;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    private FrameThreeViewBinding(@NonNull FrameLayout rootView, @NonNull Button button,
            @NonNull FrameLayout containerLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Checks button, title and subtitle in that order and throws on the first one ViewBindings.findChildViewById returns
     * null for.
     */
    @NonNull
    public static FrameThreeViewBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.frameButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The title is the only lookup here whose ID FrameButtonTextBinding does not share.
        id = ResourceIds.frameTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.frameText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Cast after all three lookups, so a non-FrameLayout root throws ClassCastException here
        // after the checks above passed.
        FrameLayout containerLayout = (FrameLayout) rootView;

        return new FrameThreeViewBinding((FrameLayout) rootView, button, containerLayout, titleText,
                subtitleText);
    }
}
