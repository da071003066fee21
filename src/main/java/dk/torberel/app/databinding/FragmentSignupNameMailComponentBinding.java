/*
 * Binds the fragment_signup_name_mail_component layout: a LinearLayout root, the email and
 * password fields with their TextInputLayouts, a Button, a ProgressBar, a NestedScrollView and one
 * included layout. inflate builds the tree and hands it to bind, which looks up each child by id
 * in a fixed order. The included layout is the one child stored as a binding object, not a view.
 * The instance is built only after every lookup succeeds.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ContentStateBinding;
import com.google.android.material.textfield.TextInputLayout;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_signup_name_mail_component.xml that its screen uses.
 */
public final class FragmentSignupNameMailComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Holds a ContentStateBinding built from the included layout's root, so the views inside that
   * layout are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ContentStateBinding includedForm;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentSignupNameMailComponentBinding(@NonNull LinearLayout rootView, @NonNull EditText emailField, @NonNull TextInputLayout emailLayout, @NonNull ContentStateBinding includedForm, @NonNull Button loginButton, @NonNull EditText passwordField, @NonNull TextInputLayout passwordLayout, @NonNull ProgressBar progress, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.emailLayout = emailLayout;
    this.includedForm = includedForm;
    this.loginButton = loginButton;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.progress = progress;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupNameMailComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToParent false and adds the root with addView afterwards when
   * asked, so a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentSignupNameMailComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signup_name_mail_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupNameMailComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id is set before each lookup, so a break leaves it naming the failing view. The order is
    // emailField, emailLayout, includedForm, loginButton, passwordField, passwordLayout, progress,
    // scrollView. With both loginButton and progress missing, the message names loginButton.
    missingId: {
      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      // The include's root is first found as a plain View and null-checked; only then is it passed
      // to ContentStateBinding.bind. Any exception from that call leaves this method directly,
      // without the missing-id message, and the lookups after it do not run.
      id = R.id.includedForm;
      View includedFormView = ViewBindings.findChildViewById(rootView, id);
      if (includedFormView == null) {
        break missingId;
      }
      ContentStateBinding includedForm = ContentStateBinding.bind(includedFormView);
      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.passwordField;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }
      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // All eight children were found by now; a root that is not a LinearLayout still throws
      // ClassCastException here.
      return new FragmentSignupNameMailComponentBinding((LinearLayout) rootView, emailField, emailLayout, includedForm, loginButton, passwordField, passwordLayout, progress, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
