/*
 * Inflates LayoutIds.linearSection or wraps an existing LinearLayout root and binds three
 * LinearLayout sections found beneath it. inflateInto inflates detached, optionally adds the root
 * to the parent, and passes it to bind, which finds the first, second and third sections in order
 * and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class LinearSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final LinearLayout thirdSection;

    private LinearSectionBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout firstSection,
            @NonNull LinearLayout secondSection,
            @NonNull LinearLayout thirdSection) {
        this.rootView = rootView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
    }

    @NonNull
    public static LinearSectionBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation uses the parent for layout parameters only; the explicit addView
        // below does the attaching.
        View root = inflater.inflate(LayoutIds.linearSection, parent, false);
        // parent must be non-null on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearSectionBinding bind(@NonNull View rootView) {
        // Set by each lookup so the error message reports the ID that was not found.
        int id;
        LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id = ResourceIds.firstSection);
        if (firstSection != null) {
            LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id = ResourceIds.secondSection);

            if (secondSection != null) {
                LinearLayout thirdSection = ViewBindings.findChildViewById(rootView, id = ResourceIds.thirdSection);

                if (thirdSection != null) {
                    // The root cast runs only after all three sections are found; a root of
                    // another type throws ClassCastException.
                    return new LinearSectionBinding(
                            (LinearLayout) rootView,
                            firstSection,
                            secondSection,
                            thirdSection);
                }
            }
        }
        // If only the first section exists, id holds ResourceIds.secondSection, because the third
        // lookup never ran.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
