/*
 * Holds typed references for a detail layout whose root is a CoordinatorLayout: header, content
 * and bottom frames, a NestedScrollView, title, subtitle and footer text, an info panel, divider
 * and spacer views, and an included toolbar bound through FormIncludeBinding. Both inflate
 * overloads inflate LayoutIds.coordinatorDetail and end in bind. bind looks up each child in a
 * fixed order and throws on the first absent one, naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

/**
 * Built only through bind, since the constructor is private.
 */
public final class CoordinatorDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout infoPanel;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Child binding over the view under ResourceIds.toolbarSection; its own children are resolved
     * by FormIncludeBinding.
     */
    @NonNull
    public final FormIncludeBinding toolbarSection;

    /**
     * Typed as plain View, so bind accepts any view class under this ID and no type mismatch can
     * fail here; the same holds for spacer.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View spacer;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameters follow the lookup order in bind. Several of them share the FrameLayout, View or
     * TextView type, so swapped arguments would compile unnoticed.
     */
    private CoordinatorDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout headerFrame, @NonNull FrameLayout contentFrame,
            @NonNull View divider, @NonNull NestedScrollView scrollView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout infoPanel, @NonNull TextView footerText,
            @NonNull FormIncludeBinding toolbarSection, @NonNull View spacer,
            @NonNull FrameLayout bottomFrame) {
        this.rootView = rootView;
        this.bottomFrame = bottomFrame;
        this.footerText = footerText;
        this.contentFrame = contentFrame;
        this.infoPanel = infoPanel;
        this.headerFrame = headerFrame;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbarSection = toolbarSection;
        this.divider = divider;
        this.spacer = spacer;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorDetailBinding bind(@NonNull View rootView) {
        // Holds the ID currently being resolved, so the exception after the block can name it.
        int id;
        // A break leaves this block on the first null result; a complete pass returns from inside
        // it.
        missingId: {
            id = ResourceIds.headerFrame;
            FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
            if (headerFrame == null) {
                break missingId;
            }

            id = ResourceIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The view under the headerTitle ID is stored as titleText.
            id = ResourceIds.headerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.infoPanel;
            ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }

            id = ResourceIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.toolbarSection;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            FormIncludeBinding toolbarSection = FormIncludeBinding.bind(view9);

            id = ResourceIds.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ResourceIds.bottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException
            // after every child was found.
            return new CoordinatorDetailBinding((CoordinatorLayout) rootView, headerFrame,
                    contentFrame, divider, scrollView, titleText, subtitleText, infoPanel,
                    footerText, toolbarSection, spacer, bottomFrame);
        }
        // Reached only after a break. With both divider and spacer absent, the message names
        // divider, because it comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoordinatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that bind always receives the layout's own root; the
        // parent only supplies layout params.
        View root = inflater.inflate(LayoutIds.coordinatorDetail, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
