/*
 * Wraps the profile_settings_about layout: a root LinearLayout with a content FrameLayout, privacy
 * and terms buttons, and a view exposed only as View. inflate builds the layout and defers to
 * bind. bind finds every child once and fails with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of profile_settings_about.xml that its screen uses.
 */
public final class ProfileSettingsAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Button privacyButton;

  /**
   * Exposed as plain View, so no subtype members are reachable without a cast.
   */
  @NonNull
  public final View settingsAbout;

  @NonNull
  public final Button termsButton;

  private ProfileSettingsAboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content, @NonNull Button privacyButton, @NonNull View settingsAbout, @NonNull Button termsButton) {
    this.rootView = rootView;
    this.content = content;
    this.privacyButton = privacyButton;
    this.settingsAbout = settingsAbout;
    this.termsButton = termsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used but the parent is not attached here, so the root passed
    // to bind is the inflated view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.profile_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsAboutBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Children are checked in the order content, privacyButton, settingsAbout, termsButton; id
    // keeps the one being checked for the error message.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.privacyButton;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }
      id = R.id.settingsAbout;
      View settingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingsAbout == null) {
        break missingId;
      }
      id = R.id.termsButton;
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ProfileSettingsAboutBinding((LinearLayout) rootView, content, privacyButton, settingsAbout, termsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
