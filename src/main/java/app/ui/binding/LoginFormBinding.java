/*
 * Binds the login form layout, whose FrameLayout root holds thirteen required child views. These
 * include email and password EditTexts with their TextInputLayout wrappers, a submit button, an
 * overlay, two ProgressBars and a ScrollView. There are no inflate methods, so callers inflate the
 * layout themselves and pass its root to bind. bind looks up every child in a fixed order and
 * throws a NullPointerException naming the first id that is absent. Only once all are found does
 * it cast the root and build the binding.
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

import com.google.android.material.textfield.TextInputLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot. The child views are public final
   * fields.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ConstraintLayout content;
  @NonNull public final Button submitButton;

  @NonNull public final LinearLayout formContainer;

  @NonNull public final TextView titleText;
  @NonNull public final TextView helperText;

  @NonNull public final EditText emailInput;
  /**
   * The wrapper and its EditText are separate fields found by separate ids, so both must exist in
   * the layout.
   */
  @NonNull public final TextInputLayout emailLayout;

  @NonNull public final FrameLayout overlay;

  @NonNull public final ProgressBar loadingSpinner;
  @NonNull public final ProgressBar footerSpinner;

  @NonNull public final EditText passwordInput;

  @NonNull public final TextInputLayout passwordLayout;

  @NonNull public final ScrollView scrollView;

  private LoginFormBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull Button submitButton, @NonNull LinearLayout formContainer,
      @NonNull TextView titleText, @NonNull TextView helperText, @NonNull EditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull FrameLayout overlay,
      @NonNull ProgressBar loadingSpinner, @NonNull ProgressBar footerSpinner,
      @NonNull EditText passwordInput, @NonNull TextInputLayout passwordLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.submitButton = submitButton;
    this.formContainer = formContainer;
    this.titleText = titleText;
    this.helperText = helperText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.overlay = overlay;
    this.loadingSpinner = loadingSpinner;
    this.footerSpinner = footerSpinner;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching. A failed search then leaves the
      // exception with the right id to name.
      id = ResourceIds.loginContent;
      // findChildViewById casts its result to the assigned type. A view of another type under this
      // id throws ClassCastException rather than the missing-view error.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ResourceIds.loginTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This helperText id is also what SettingsBinding uses for its labelOne, so the same id
      // resolves in both layouts.
      id = ResourceIds.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The wrapper is checked after its input. If both are missing, the input's id is reported.
      id = ResourceIds.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.loadingOverlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The two spinners have distinct ids, and each must be present for bind to succeed.
      id = ResourceIds.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = ResourceIds.footerSpinner;
      ProgressBar footerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (footerSpinner == null) {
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

      // The ScrollView is checked last, so it is reported only when every other view was found.
      id = ResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here, after
      // all thirteen lookups have passed.
      return new LoginFormBinding((FrameLayout) rootView, content, submitButton, formContainer,
          titleText, helperText, emailInput, emailLayout, overlay, loadingSpinner, footerSpinner,
          passwordInput, passwordLayout, scrollView);
    }
    // A missing view is reported as a NullPointerException whose message holds the resource name,
    // not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
