/*
 * Binds an already inflated LinearLayout root holding two text views, looked up by ID, first then
 * second. The first one not found is named in a NullPointerException, and when both are found they
 * are stored with the root in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTwoTextBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView firstText;

    @NonNull public final TextView secondText;

    private LinearTwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTwoTextBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.linearFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Reached only when the first text was found, so each call reports at most one missing ID.
        id = ResourceIds.linearSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Both views are TextViews, so swapping the two constructor arguments would still compile
        // and invert the fields.
        return new LinearTwoTextBinding((LinearLayout) rootView, firstText, secondText);
    }
}
