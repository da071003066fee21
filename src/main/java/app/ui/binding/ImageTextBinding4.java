/*
 * Wraps an existing FrameLayout root and binds four children: a LinearLayoutCompat content area,
 * an image view, and title and subtitle texts. bind searches for them in that order and builds the
 * binding only when all four exist, otherwise throwing a NullPointerException that names the ID it
 * was searching for. The root is also stored a second time as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ImageTextBinding4 implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Same object as root; both come from casting the view passed to bind.
     */
    @NonNull
    public final FrameLayout container;

    private ImageTextBinding4(
            @NonNull FrameLayout root,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull ImageView imageView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull FrameLayout container) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    /**
     * Takes the root of an already inflated layout; no inflating happens in this type.
     */
    public static ImageTextBinding4 bind(View rootView) {

        int id;

        LinearLayoutCompat contentLayout =
                ViewBindings.findChildViewById(rootView, id = ResourceIds.contentLayout);

        if (contentLayout != null) {

            ImageView imageView =
                    ViewBindings.findChildViewById(rootView, id = ResourceIds.imageView);

            if (imageView != null) {

                TextView titleText =
                        ViewBindings.findChildViewById(rootView, id = ResourceIds.titleText);

                if (titleText != null) {

                    TextView subtitleText =
                            ViewBindings.findChildViewById(rootView, id = ResourceIds.subtitleText);

                    if (subtitleText != null) {

                        // A root that is not a FrameLayout throws ClassCastException here, after
                        // all four lookups succeeded.
                        FrameLayout container =
                                (FrameLayout) rootView;

                        return new ImageTextBinding4(
                                (FrameLayout) rootView,
                                contentLayout,
                                imageView,
                                titleText,
                                subtitleText,
                                container);
                    }
                }
            }
        }

        // With the content layout and image present but titleText absent, id equals
        // ResourceIds.titleText, so the message names that resource and not the subtitle.
        throw new NullPointerException(
                "Missing required view with ID: "
                        +
                        rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
