/*
 * Wraps the new-user layout: a LinearLayout root, an included content-state block, a secondary
 * login-provider TextView, two Buttons and a title TextView. inflate builds the tree and calls
 * bind. bind looks up each id in alphabetical order of the names. The included block is found as a
 * plain View and then bound through ContentStateBinding, so this binding holds a nested binding
 * rather than that view. A missing id ends in a NullPointerException naming it.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import app.ui.binding.ContentStateBinding;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_new_user.xml that its screen uses.
 */
public final class FragmentNewUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included layout; its views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final ContentStateBinding includedBar;

  @NonNull
  public final TextView loginProviderSecondary;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind builds the nested binding before calling this, so includedBar is never a bare
   * view.
   */
  private FragmentNewUserBinding(@NonNull LinearLayout rootView, @NonNull ContentStateBinding includedBar, @NonNull TextView loginProviderSecondary, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.includedBar = includedBar;
    this.loginProviderSecondary = loginProviderSecondary;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.includedBar;
      // Fetched as a plain View because the typed lookups inside it are done by
      // ContentStateBinding.bind below.
      View includedBarView = ViewBindings.findChildViewById(rootView, id);
      if (includedBarView == null) {
        break missingId;
      }
      // Runs only after the null check above, so it is never handed null.
      ContentStateBinding includedBar = ContentStateBinding.bind(includedBarView);
      // If loginProviderSecondary is absent, id becomes R.id.loginProviderSecondary and the error
      // names it, even though includedBar was already bound.
      id = R.id.loginProviderSecondary;
      TextView loginProviderSecondary = ViewBindings.findChildViewById(rootView, id);
      if (loginProviderSecondary == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast without a check, so a root of another class throws ClassCastException.
      return new FragmentNewUserBinding((LinearLayout) rootView, includedBar, loginProviderSecondary, primaryButton, secondaryButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
