/*
 * Binds an already inflated view tree whose root is a ConstraintLayout. bind looks up a title, a
 * subtitle, an image and a button below the root by resource ID, and the private constructor
 * stores them with the root in final fields. A failed lookup ends in a NullPointerException naming
 * the missing ID. There is no inflate method, so callers inflate the layout themselves and pass
 * its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final Button actionButton;

    @NonNull public final ImageView imageView;

    /**
     * Not a separate child view: bind fills it with the root itself, so it is the same object
     * getRoot returns.
     */
    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    private ConstraintImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull ImageView imageView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a break leaves this block the throw below
        // names the view that was missing. The return inside the block means the throw is reached
        // only through a break.
        missingId: {
            id = ResourceIds.imageTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.imageSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast here, between the subtitle and image lookups, so a root that is not
            // a ConstraintLayout fails with ClassCastException even when the later views exist.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.contentImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.imageActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ConstraintImageBinding((ConstraintLayout) rootView, actionButton, imageView,
                    contentLayout, titleText, subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
