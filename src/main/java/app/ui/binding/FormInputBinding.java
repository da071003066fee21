/*
 * Inflates the form layout or wraps an existing one, and binds eleven typed child views: three
 * text inputs with their three input layouts, a submit button, two switches, a title text and a
 * spinner. Both inflate paths end in bind, which looks the children up one by one in a fixed order
 * and stops at the first missing view with a NullPointerException naming it. The root must be a
 * CoordinatorLayout. Fields are final and set once in the private constructor, so a binding never
 * points at another view tree after creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class FormInputBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final SwitchCompat notifySwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final SwitchCompat enabledSwitch;

    /**
     * Private, so every instance comes from bind after each required child has been found.
     */
    private FormInputBinding(
            @NonNull CoordinatorLayout root,
            @NonNull TextInputEditText nameEditText,
            @NonNull TextInputLayout nameLayout,
            @NonNull Button submitButton,
            @NonNull TextInputEditText emailEditText,
            @NonNull TextInputLayout emailLayout,
            @NonNull SwitchCompat notifySwitch,
            @NonNull TextView titleText,
            @NonNull Spinner spinner,
            @NonNull TextInputEditText phoneEditText,
            @NonNull TextInputLayout phoneLayout,
            @NonNull SwitchCompat enabledSwitch) {

        this.root = root;
        this.nameEditText = nameEditText;
        this.nameLayout = nameLayout;
        this.submitButton = submitButton;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.notifySwitch = notifySwitch;
        this.titleText = titleText;
        this.spinner = spinner;
        this.phoneEditText = phoneEditText;
        this.phoneLayout = phoneLayout;
        this.enabledSwitch = enabledSwitch;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * For callers that attach the root themselves; with a null parent the inflater has no
     * container to build layout parameters for the root.
     */
    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static FormInputBinding bind(@NonNull View rootView) {

        // Each lookup below assigns the ID it searches for, so after a failed lookup id holds
        // exactly that ID for the error message.
        int id;

        // The lookup order decides only which missing view is reported first; a layout lacking
        // both nameEditText and phoneLayout reports nameEditText.
        TextInputEditText nameEditText =
                ViewBindings.findChildViewById(rootView, id = ResourceIds.nameEditText);

        if (nameEditText != null) {

            TextInputLayout nameLayout =
                    ViewBindings.findChildViewById(rootView, id = ResourceIds.nameLayout);

            if (nameLayout != null) {

                Button submitButton =
                        ViewBindings.findChildViewById(rootView, id = ResourceIds.submitButton);

                if (submitButton != null) {

                    TextInputEditText emailEditText =
                            ViewBindings.findChildViewById(rootView, id = ResourceIds.emailEditText);

                    if (emailEditText != null) {

                        TextInputLayout emailLayout =
                                ViewBindings.findChildViewById(rootView, id = ResourceIds.emailLayout);

                        if (emailLayout != null) {

                            // findChildViewById is generic, so a view with this ID that is not a
                            // SwitchCompat fails with ClassCastException at this assignment
                            // instead of returning null.
                            SwitchCompat notifySwitch =
                                    ViewBindings.findChildViewById(rootView, id = ResourceIds.notifySwitch);

                            if (notifySwitch != null) {

                                TextView titleText =
                                        ViewBindings.findChildViewById(rootView, id = ResourceIds.formTitleText);

                                if (titleText != null) {

                                    Spinner spinner =
                                            ViewBindings.findChildViewById(rootView, id = ResourceIds.spinner);

                                    if (spinner != null) {

                                        TextInputEditText phoneEditText =
                                                ViewBindings.findChildViewById(rootView, id = ResourceIds.phoneEditText);

                                        if (phoneEditText != null) {

                                            TextInputLayout phoneLayout =
                                                    ViewBindings.findChildViewById(rootView, id = ResourceIds.phoneLayout);

                                            if (phoneLayout != null) {

                                                SwitchCompat enabledSwitch =
                                                        ViewBindings.findChildViewById(rootView, id = ResourceIds.enabledSwitch);

                                                if (enabledSwitch != null) {

                                                    // The root cast runs last, after every child lookup
                                                    // has passed; a root of another type throws
                                                    // ClassCastException instead of the missing-view
                                                    // exception.
                                                    return new FormInputBinding(
                                                            (CoordinatorLayout) rootView,
                                                            nameEditText,
                                                            nameLayout,
                                                            submitButton,
                                                            emailEditText,
                                                            emailLayout,
                                                            notifySwitch,
                                                            titleText,
                                                            spinner,
                                                            phoneEditText,
                                                            phoneLayout,
                                                            enabledSwitch);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any one of the eleven lookups returned null. For example, if all views up
        // to notifySwitch exist but the title does not, id equals ResourceIds.formTitleText and
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        +
                        rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static FormInputBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflates without attaching so the root can be added explicitly below; passing the parent
        // still lets the inflater build layout parameters from it.
        View root =
                inflater.inflate(
                        LayoutIds.formInput,
                        parent,
                        false);

        // attachToParent true with a null parent throws NullPointerException here, since parent is
        // used without a check.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
