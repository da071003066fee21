/*
 * Binds the detail screen's views to typed fields: two text views, three buttons, and an included
 * app bar that is wrapped in its own binding. There is no inflate method here, so the caller must
 * inflate the layout elsewhere and pass its root, which must be a ConstraintLayout, to bind. bind
 * resolves the views in declaration order and stops at the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Wraps the included app bar layout, so its inner views are reached through this nested
     * binding rather than directly.
     */
    @NonNull
    public final AppBarToolbarBinding includedBar;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    private DetailScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                 @NonNull TextView subtitleText, @NonNull AppBarToolbarBinding includedBar,
                                 @NonNull Button primaryButton, @NonNull Button secondaryButton,
                                 @NonNull Button tertiaryButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedBar = includedBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.detailTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.detailSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.detailAppBar;
            // Fetched as a plain View because only its presence is checked here.
            // AppBarToolbarBinding.bind then resolves the bar's own children and can throw for
            // them by itself.
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }
            AppBarToolbarBinding includedBar = AppBarToolbarBinding.bind(bar);

            id = ResourceIds.detailPrimaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.detailSecondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.detailTertiaryButton;
            Button tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every child was found.
            return new DetailScreenBinding2((ConstraintLayout) rootView, titleText, subtitleText, includedBar,
                    primaryButton, secondaryButton, tertiaryButton);
        }
        // id holds the last ID assigned before the break, so the exception names exactly the
        // missing view. For example, it names detailSecondaryButton when the first four lookups
        // succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
