/*
 * Binds a row layout with a ConstraintLayout root that holds a title TextView, a separator view
 * and an inner ConstraintLayout. inflate builds it from LayoutIds.itemRow, optionally attaches it,
 * and delegates to bind. bind resolves rowTitle, separator and rowContent in that order and throws
 * on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View separator;

    /**
     * Inner panel taken from the rowContent ID. It is a separate object from the root, even though
     * both are ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentPanel;

    private ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull View separator, @NonNull ConstraintLayout contentPanel) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.separator = separator;
        this.contentPanel = contentPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching happens below, so bind always gets the
        // row's own root.
        View root = inflater.inflate(LayoutIds.itemRow, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup, so the message after the block names it.
        int id;
        missingId: {
            id = ResourceIds.rowTitle;
            // The view under the rowTitle ID is stored as titleText.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds.rowContent;
            ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // three lookups succeed.
            return new ItemRowBinding((ConstraintLayout) rootView, titleText, separator,
                    contentPanel);
        }
        // Reached only after a break. With both separator and rowContent absent, the message names
        // separator, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
