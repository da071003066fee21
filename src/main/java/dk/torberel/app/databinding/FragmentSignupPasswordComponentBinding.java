/*
 * Binds the fragment_signup_password_component layout: a LinearLayout root, a Button, a
 * FrameLayout, two TextInputLayouts, two EditTexts, a ProgressBar and one included layout held as
 * a ContentStateBinding. inflate creates the tree and delegates to bind, which resolves the
 * children by id in field order. bind builds the instance only after all of them are found.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import app.ui.binding.ContentStateBinding;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_signup_password_component.xml that its screen uses.
 */
public final class FragmentSignupPasswordComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Not a view but a ContentStateBinding created from the included layout's root, so views inside
   * that include are accessed through it.
   */
  @NonNull
  public final ContentStateBinding headerSection;

  /**
   * passwordEt and passwordInput come from two different ids, so they are separate EditText views;
   * text typed into one is not readable through the other.
   */
  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar progress;

  private FragmentSignupPasswordComponentBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull FrameLayout content, @NonNull TextInputLayout emailLayout, @NonNull ContentStateBinding headerSection, @NonNull EditText passwordEt, @NonNull EditText passwordInput, @NonNull TextInputLayout passwordLayout, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.content = content;
    this.emailLayout = emailLayout;
    this.headerSection = headerSection;
    this.passwordEt = passwordEt;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupPasswordComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only when attachToParent is true; that
   * case throws NullPointerException if parent is null.
   */
  @NonNull
  public static FragmentSignupPasswordComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signup_password_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupPasswordComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id is written before each lookup, so after a break it names the view that was not found. The
    // order is actionButton, content, emailLayout, headerSection, passwordEt, passwordInput,
    // passwordLayout, progress. If both passwordEt and progress are absent, passwordEt is
    // reported.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and null-checked before ContentStateBinding.bind is
      // called on it. An exception from that call propagates directly and skips the remaining
      // lookups and the missing-id message.
      id = R.id.headerSection;
      View headerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionView == null) {
        break missingId;
      }
      ContentStateBinding headerSection = ContentStateBinding.bind(headerSectionView);
      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }
      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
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
      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSignupPasswordComponentBinding((LinearLayout) rootView, actionButton, content, emailLayout, headerSection, passwordEt, passwordInput, passwordLayout, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
