/*
 * Holds typed references to the views of a form whose root is a FrameLayout, and is built only
 * through the static bind method. bind looks up each required child by resource id in a fixed
 * order, stops at the first one that is absent, and reports that id by name in a
 * NullPointerException. When every lookup succeeds, it casts the root and hands all views to the
 * private constructor. The included layout is wrapped in its own FormIncludeBinding, so its
 * children are reached through includedForm rather than through fields here.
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

public final class AuthFormBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot, so callers attach or
   * inspect the whole form through the ViewBinding contract.
   */
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final Button loginButton;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final EditText emailField;

  @androidx.annotation.NonNull
  public final TextInputLayout emailLayout;

  @androidx.annotation.NonNull
  public final TextView errorView;

  /**
   * Built by FormIncludeBinding.bind from the view found under ResourceIds.formInclude, so the
   * included children are reached through this object.
   */
  @androidx.annotation.NonNull
  public final FormIncludeBinding includedForm;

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

  private AuthFormBinding(@androidx.annotation.NonNull final FrameLayout rootView,
      @androidx.annotation.NonNull final Button loginButton,
      @androidx.annotation.NonNull final TextView titleView,
      @androidx.annotation.NonNull final EditText emailField,
      @androidx.annotation.NonNull final TextInputLayout emailLayout,
      @androidx.annotation.NonNull final TextView errorView,
      @androidx.annotation.NonNull final FormIncludeBinding includedForm,
      @androidx.annotation.NonNull final EditText passwordField,
      @androidx.annotation.NonNull final TextInputLayout passwordLayout,
      @androidx.annotation.NonNull final FrameLayout formContainer,
      @androidx.annotation.NonNull final ProgressBar progressBar,
      @androidx.annotation.NonNull final ScrollView scrollView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.titleView = titleView;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.errorView = errorView;
    this.includedForm = includedForm;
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
   * Requires rootView to be a FrameLayout containing eleven required children. A missing child
   * throws NullPointerException. A root of another type throws ClassCastException only after every
   * lookup has succeeded, because the cast sits in the return statement.
   */
  @androidx.annotation.NonNull
  public static AuthFormBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that failed; the
    // code after the labeled block turns it into the error message.
    int id;
    // Each failed lookup breaks out of this block. Because the block ends in a return, the
    // statements after it run only when a view is missing.
    missingId: {
      id = ResourceIds.formSubmitButton;
      final Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      // The errorView field is filled from ResourceIds.infoText, the same id that
      // SignInFormBinding and SwipeItemBinding2 use for their own views.
      id = ResourceIds.infoText;
      final TextView errorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ResourceIds.formInclude;
      final View includedFormView = ViewBindings.findChildViewById(rootView, id);
      if (includedFormView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged out of this method rather
      // than through the message built below.
      final FormIncludeBinding includedForm = FormIncludeBinding.bind(includedFormView);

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

      return new AuthFormBinding((FrameLayout) rootView, loginButton, titleView, emailField,
          emailLayout, errorView, includedForm, passwordField, passwordLayout, formContainer, progressBar, scrollView);
    }
    // Example: if formTitle is absent, the break happens with id equal to ResourceIds.formTitle,
    // and getResourceName yields its full package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
