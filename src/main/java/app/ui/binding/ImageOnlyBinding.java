/*
 * Binds one ImageView under a FrameLayout root. bind looks it up by ResourceIds.imageView and
 * throws with that ID's resource name if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ImageOnlyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        // Holds the looked-up ID, so the message after the block can name it.
        int id;
        missingId: {
            id = ResourceIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast only after the image is found, so a missing image is reported
            // before a wrong root type.
            return new ImageOnlyBinding((FrameLayout) rootView, imageView);
        }
        // Reached only when the image lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
