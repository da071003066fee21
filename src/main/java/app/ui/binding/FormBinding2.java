/*
 * Binds a ConstraintLayout-rooted form made of AppCompat widgets: two buttons, two text views and
 * two edit fields. The inflate overloads load the form layout and hand its root to bind, which
 * resolves the six widgets by id in sequence. bind stops at the first missing widget with a
 * NullPointerException naming it. When every lookup succeeds, the root is cast and the widgets are
 * stored in final public fields for the caller to read and wire up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatEditText passwordInput;

  private FormBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatEditText passwordInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached form root. Callers that need layout params from a container use the
   * three-argument form.
   */
  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to derive layout params. attachToRoot stays false so the returned
    // view is the form root that bind expects, and adding it to the parent happens separately
    // below.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The requested types are AppCompat classes. A view under one of these ids that is not of that
   * AppCompat class fails the implicit cast with a ClassCastException rather than reaching the
   * null check.
   */
  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.form_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.email_input;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.form_error;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.password_input;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      return new FormBinding2((ConstraintLayout) rootView, submitButton, titleText, cancelButton,
          emailInput, errorText, passwordInput);
    }
    // If email_input is absent, submit, title and cancel have already been found, and id ends at
    // email_input, which getResourceName turns into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
