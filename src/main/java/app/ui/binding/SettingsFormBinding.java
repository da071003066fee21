/*
 * Binds a form with a FrameLayout root: email and password fields with their TextInputLayouts, a
 * submit button in a button row, title and subtitle text, a loading indicator, an overlay frame, a
 * scroll container and an included header. There is only bind here, so the layout is inflated
 * elsewhere and its root passed in. bind resolves the children in a fixed order, hands the header
 * view to FormHeaderBinding.bind, and throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.di.ResourceIds;

/**
 * Created only through bind, since the constructor is private.
 */
public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Typed as FormHeaderBinding and built from the view under ResourceIds.headerSection, so its
     * children are resolved by that class.
     */
    @NonNull
    public final FormHeaderBinding headerSection;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Found as a child under the overlayFrame ID, so it is a different view from the root.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as plain EditText, so any EditText subclass under the emailInput ID is accepted;
     * passwordInput works the same way.
     */
    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Parameter order differs both from the lookup order in bind and from the field order. The
     * call in bind must match this list, and same-typed neighbours such as emailInput and
     * passwordInput would still compile if swapped.
     */
    private SettingsFormBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton,
            @NonNull LinearLayout buttonRow, @NonNull ConstraintLayout container,
            @NonNull FrameLayout overlayFrame, @NonNull ProgressBar loadingIndicator,
            @NonNull EditText emailInput, @NonNull TextInputLayout emailLayout,
            @NonNull EditText passwordInput, @NonNull TextInputLayout passwordLayout,
            @NonNull ScrollView scrollContainer, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull FormHeaderBinding headerSection) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.container = container;
        this.overlayFrame = overlayFrame;
        this.loadingIndicator = loadingIndicator;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerSection = headerSection;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        // Holds the ID being resolved, so the exception after the block can name it.
        int id;
        // Any null result breaks out of this block; a full pass returns from inside it.
        missingId: {
            // IDs and fields differ here: container comes from formContainer, actionButton from
            // submitButton and subtitleText from descriptionText.
            id = ResourceIds.formContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.submitButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.buttonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.descriptionText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.headerSection;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            // The header's own children are resolved by FormHeaderBinding.bind, not by the lookups
            // in this method.
            FormHeaderBinding headerSection = FormHeaderBinding.bind(view5);

            id = ResourceIds.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ResourceIds.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ResourceIds.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = ResourceIds.loadingIndicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ResourceIds.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ResourceIds.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = ResourceIds.scrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException even
            // though every child was found.
            return new SettingsFormBinding((FrameLayout) rootView, actionButton, buttonRow,
                    container, overlayFrame, loadingIndicator, emailInput, emailLayout,
                    passwordInput, passwordLayout, scrollContainer, titleText, subtitleText,
                    headerSection);
        }
        // Reached only after a break. If both titleText and scrollContainer are absent, the
        // message names titleText, because it is looked up earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
