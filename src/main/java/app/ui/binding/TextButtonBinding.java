/*
 * Wraps an existing ConstraintLayout root and binds a title text, two buttons and a subtitle text.
 * bind finds them through ResourceIds.headerText, primaryButton, secondaryButton and footerText in
 * that order and throws a NullPointerException naming the first one absent; field names differ
 * from the ID names, so match them by their order in bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class TextButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView subtitleText;

    private TextButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull TextView subtitleText) {

        this.root = root;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts the root of a layout that is already inflated; this type has no inflate method.
     */
    public static TextButtonBinding bind(View rootView) {

        int id;

        // titleText is filled from the headerText ID.
        TextView titleText =
                ViewBindings.findChildViewById(rootView, id = ResourceIds.headerText);

        if (titleText != null) {

            Button firstButton =
                    ViewBindings.findChildViewById(rootView, id = ResourceIds.primaryButton);

            if (firstButton != null) {

                Button secondButton =
                        ViewBindings.findChildViewById(rootView, id = ResourceIds.secondaryButton);

                if (secondButton != null) {

                    // subtitleText is filled from the footerText ID.
                    TextView subtitleText =
                            ViewBindings.findChildViewById(rootView, id = ResourceIds.footerText);

                    if (subtitleText != null) {

                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new TextButtonBinding(
                                (ConstraintLayout) rootView,
                                titleText,
                                firstButton,
                                secondButton,
                                subtitleText);
                    }
                }
            }
        }

        // With the header, primary and secondary views present but no footer, id equals
        // ResourceIds.footerText and the message names it.
        throw new NullPointerException(
                "Missing required view with ID: "
                        +
                        rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
