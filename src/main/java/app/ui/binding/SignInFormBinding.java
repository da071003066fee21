/*
 * Holds typed references to the views of a FrameLayout-rooted form with email and password inputs
 * and their TextInputLayout wrappers. bind looks up each view by id in a fixed order, reports the
 * first missing id by resource name in a NullPointerException, and casts the root to FrameLayout
 * only once all ten lookups have succeeded. It uses the same ids in the same order as
 * AuthFormBinding, without that class's included form, so a layout accepted by AuthFormBinding
 * also satisfies every lookup here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignInFormBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Found under ResourceIds.formSubmitButton, the id AuthFormBinding uses for its loginButton.
   */
  @androidx.annotation.NonNull
  public final Button submitButton;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final EditText emailField;

  @androidx.annotation.NonNull
  public final TextInputLayout emailLayout;

  /**
   * Found under ResourceIds.infoText, the same id SwipeItemBinding2 uses for its subtitleView.
   */
  @androidx.annotation.NonNull
  public final TextView errorView;

  @androidx.annotation.NonNull
  public final EditText passwordField;

  @androidx.annotation.NonNull
  public final TextInputLayout passwordLayout;

  @androidx.annotation.NonNull
  public final FrameLayout formContainer;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  private SignInFormBinding(@androidx.annotation.NonNull final FrameLayout rootView,
      @androidx.annotation.NonNull final Button submitButton,
      @androidx.annotation.NonNull final TextView titleView,
      @androidx.annotation.NonNull final EditText emailField,
      @androidx.annotation.NonNull final TextInputLayout emailLayout,
      @androidx.annotation.NonNull final TextView errorView,
      @androidx.annotation.NonNull final EditText passwordField,
      @androidx.annotation.NonNull final TextInputLayout passwordLayout,
      @androidx.annotation.NonNull final FrameLayout formContainer,
      @androidx.annotation.NonNull final ProgressBar progressBar,
      @androidx.annotation.NonNull final ScrollView scrollView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.errorView = errorView;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.formContainer = formContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a FrameLayout containing all ten ids below. Lookups stop at the
   * first gap. For example, if both emailInput and passwordInput are absent, only emailInput is
   * named, because emailInput is checked first and its failure breaks out before passwordInput is
   * reached.
   */
  @androidx.annotation.NonNull
  public static SignInFormBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Assigned before each lookup, so the break leaves it pointing at the failing id for the
    // message built after the block.
    int id;
    missingId: {
      id = ResourceIds.formSubmitButton;
      final Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.formTitle;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      final EditText emailField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = ResourceIds.emailInputLayout;
      final TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.infoText;
      final TextView errorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ResourceIds.passwordInput;
      final EditText passwordField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = ResourceIds.passwordInputLayout;
      final TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ResourceIds.formContainer;
      final FrameLayout formContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ResourceIds.formProgress;
      final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.formScroll;
      final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a wrong root type is reported as
      // ClassCastException only for a layout that has every required child.
      return new SignInFormBinding((FrameLayout) rootView, submitButton, titleView, emailField,
          emailLayout, errorView, passwordField, passwordLayout, formContainer, progressBar, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message
    // identifies the missing view without a numeric lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
