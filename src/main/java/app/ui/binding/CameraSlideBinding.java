/*
 * Holds typed references to the views of the camera slide layout, whose root is a LinearLayout.
 * inflate builds the view tree from LayoutIds.cameraSlide and hands the root to bind. bind looks
 * up each required child by ID in a fixed order and stops at the first one it cannot find,
 * throwing an exception that carries that ID's resource name. The nested toolbar view is wrapped
 * in its own FormIncludeBinding, so callers reach its children through headerSection. Every field
 * is final, so one instance stays tied to the one tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;

import app.di.LayoutIds;
import app.di.ResourceIds;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * end in bind.
 */
public final class CameraSlideBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView previewIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final SlideToActView slideToAct;

    /**
     * A child binding rather than a plain view, built from the view found under
     * ResourceIds.cameraToolbar.
     */
    @NonNull
    public final FormIncludeBinding headerSection;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final LinearLayout rightColumn;

    /**
     * Parameters follow the lookup order in bind, not the field order. Four of them are TextView,
     * so arguments swapped among them still compile, and this list must be kept in step with the
     * call in bind.
     */
    private CameraSlideBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull ConstraintLayout contentPanel, @NonNull LinearLayout leftColumn,
            @NonNull LinearLayout rightColumn, @NonNull ConstraintLayout bottomPanel,
            @NonNull SlideToActView slideToAct, @NonNull TextView hintText,
            @NonNull TextView statusText, @NonNull FormIncludeBinding headerSection,
            @NonNull ImageView previewIcon, @NonNull PreviewView cameraPreview,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bottomPanel = bottomPanel;
        this.hintText = hintText;
        this.previewIcon = previewIcon;
        this.primaryText = primaryText;
        this.cameraPreview = cameraPreview;
        this.leftColumn = leftColumn;
        this.statusText = statusText;
        this.secondaryText = secondaryText;
        this.slideToAct = slideToAct;
        this.headerSection = headerSection;
        this.contentPanel = contentPanel;
        this.rightColumn = rightColumn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraSlideBinding bind(@NonNull View rootView) {
        // Holds the last ID tried, so that after a break the error message can name the view that
        // was missing.
        int id;
        // Every failed lookup breaks out of this labeled block. The only way to finish the block
        // normally is the return at its end, so any code after the block runs only when a view was
        // missing.
        missingId: {
            id = ResourceIds.actionButton;
            // The generic result is assigned to Button, so a view of another class under this ID
            // fails here with ClassCastException instead of a null.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.cameraContent;
            ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = ResourceIds.leftColumn;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = ResourceIds.rightColumn;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = ResourceIds.bottomPanel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds.slideToAct;
            SlideToActView slideToAct = ViewBindings.findChildViewById(rootView, id);
            if (slideToAct == null) {
                break missingId;
            }

            id = ResourceIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.cameraToolbar;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            // The included view is handed to FormIncludeBinding.bind, so its own children are
            // resolved by that class and not by IDs listed here.
            FormIncludeBinding headerSection = FormIncludeBinding.bind(view9);

            id = ResourceIds.previewIcon;
            ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon == null) {
                break missingId;
            }

            id = ResourceIds.cameraPreview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = ResourceIds.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout. A root of another type
            // throws ClassCastException even when every child was found.
            return new CameraSlideBinding((LinearLayout) rootView, actionButton, contentPanel,
                    leftColumn, rightColumn, bottomPanel, slideToAct, hintText, statusText,
                    headerSection, previewIcon, cameraPreview, primaryText, secondaryText);
        }
        // Reached only after a break. With both actionButton and hintText absent, the message
        // names actionButton, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CameraSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's layout params from the
        // parent without attaching it. Attachment, when requested, is done by addView below, so
        // the returned root is always the layout's own root and not the parent.
        View root = inflater.inflate(LayoutIds.cameraSlide, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
