/*
 * Binds four TextViews inside a ConstraintLayout root, read from the IDs firstLine, secondLine,
 * thirdLine and fourthLine. bind checks them in that order and throws naming the first one absent.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class FourTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names differ from their IDs: detailText comes from firstLine, footerText from
     * secondLine, subtitleText from thirdLine and titleText from fourthLine.
     */
    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private FourTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailText,
            @NonNull TextView footerText, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
        // Keeps the ID last attempted, so the error after the block reports the missing one.
        int id;
        missingId: {
            id = ResourceIds.firstLine;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.secondLine;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.thirdLine;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.fourthLine;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after all four views are found, so a missing view is reported
            // before a wrong root type.
            return new FourTextBinding((ConstraintLayout) rootView, detailText, footerText, subtitleText, titleText);
        }
        // Reached only after a break. If secondLine and fourthLine are both absent, the message
        // names secondLine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
