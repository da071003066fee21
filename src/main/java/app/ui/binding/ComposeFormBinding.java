/*
 * Binds the compose form layout, rooted at a FrameLayout, to typed fields: name and email inputs
 * with their layouts, three buttons, a progress bar, several text views, frames, an icon and an
 * included header. inflate creates the tree from LayoutIds.composeForm and passes the root to
 * bind. bind resolves each child by ID in turn and throws with the name of the first absent ID.
 * Field names do not always match their IDs: nameErrorText comes from titleText, bottomFrame from
 * overlayFrame, footerText from noteText and headerSection from toolbarSection, while overlayFrame
 * is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

/**
 * There is no one-argument inflate here, so callers must always pass a parent, or null, together
 * with an attach flag.
 */
public final class ComposeFormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * Filled from the view under ResourceIds.titleText.
     */
    @NonNull
    public final TextView nameErrorText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The same object as the root, not a child view, so this field and getRoot return one view.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    /**
     * Filled from the view under ResourceIds.overlayFrame, which is a different view from the
     * overlayFrame field.
     */
    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final Button cancelButton;

    /**
     * Child binding over the view found under ResourceIds.toolbarSection.
     */
    @NonNull
    public final FormIncludeBinding headerSection;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * Filled from the view under ResourceIds.noteText.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Parameters follow the lookup order in bind. There are three Button, two TextInputEditText
     * and several TextView parameters, so same-typed arguments swapped by mistake still compile,
     * and the call in bind must keep the same order.
     */
    private ComposeFormBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout formContainer,
            @NonNull Button submitButton, @NonNull ProgressBar progressBar,
            @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
            @NonNull TextView nameErrorText, @NonNull TextView descriptionText,
            @NonNull FrameLayout overlayFrame, @NonNull TextInputEditText emailInput,
            @NonNull TextInputLayout emailLayout, @NonNull FrameLayout bottomFrame,
            @NonNull Button cancelButton, @NonNull FormIncludeBinding headerSection,
            @NonNull Button secondaryButton, @NonNull ImageView iconImage,
            @NonNull TextView captionText, @NonNull LinearLayout actionRow,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.formContainer = formContainer;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.nameErrorText = nameErrorText;
        this.descriptionText = descriptionText;
        this.overlayFrame = overlayFrame;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.bottomFrame = bottomFrame;
        this.cancelButton = cancelButton;
        this.headerSection = headerSection;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.actionRow = actionRow;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to resolve the root's layout params; attaching, when asked, happens
        // through addView so that the layout root is what gets bound.
        View root = inflater.inflate(LayoutIds.composeForm, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeFormBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so that after a break the error message names the view
        // that was absent.
        int id;
        // Each null result breaks out of this block. Only the return at its end avoids the throw
        // that follows the block.
        missingId: {
            id = ResourceIds.formContainer;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = ResourceIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ResourceIds.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            // The view under the titleText ID is stored as nameErrorText. Renaming either the ID
            // or the field must keep this pairing.
            id = ResourceIds.titleText;
            TextView nameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (nameErrorText == null) {
                break missingId;
            }

            id = ResourceIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // There is no lookup and no null check here: the root cast to FrameLayout becomes
            // overlayFrame. A root of another type therefore fails at this point with
            // ClassCastException, before any of the later lookups run.
            FrameLayout overlayFrame = (FrameLayout) rootView;

            id = ResourceIds.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ResourceIds.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            // The view under the overlayFrame ID is kept as bottomFrame, separate from the
            // overlayFrame local above, which is the root.
            id = ResourceIds.overlayFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = ResourceIds.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResourceIds.toolbarSection;
            View view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }
            // The included toolbar is resolved by FormIncludeBinding.bind, not by IDs listed in
            // this method.
            FormIncludeBinding headerSection = FormIncludeBinding.bind(view13);

            id = ResourceIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            // The view under the noteText ID is stored as footerText.
            id = ResourceIds.noteText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root was already cast at the overlayFrame step, so this cast cannot fail once
            // that step has passed.
            return new ComposeFormBinding((FrameLayout) rootView, formContainer, submitButton,
                    progressBar, nameInput, nameLayout, nameErrorText, descriptionText,
                    overlayFrame, emailInput, emailLayout, bottomFrame, cancelButton, headerSection,
                    secondaryButton, iconImage, captionText, actionRow, footerText);
        }
        // Reached only after a break. If both submitButton and cancelButton are absent, the
        // message names submitButton, because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
