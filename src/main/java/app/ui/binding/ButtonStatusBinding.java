/*
 * Gives typed access to the button_status layout: an action button, a progress bar and a subtitle
 * text under a LinearLayout root. inflate creates the view tree and hands it to bind. bind
 * resolves the three children in field order and returns a binding only when all three exist.
 * Otherwise it throws with the resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of button_status.xml that its screen uses.
 */
public final class ButtonStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar activateNotificationsLoaderPb;

  @NonNull
  public final TextView subtitleText;

  private ButtonStatusBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull ProgressBar activateNotificationsLoaderPb, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activateNotificationsLoaderPb = activateNotificationsLoaderPb;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because the root is inflated
   * unattached and then added with parent.addView.
   */
  @NonNull
  public static ButtonStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonStatusBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.actionButton;
      // findChildViewById is generic, so this assignment casts the found view to Button. A view
      // with this id but of another class fails with ClassCastException instead of the
      // missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.activateNotificationsLoaderPb;
      ProgressBar activateNotificationsLoaderPb = ViewBindings.findChildViewById(rootView, id);
      if (activateNotificationsLoaderPb == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      return new ButtonStatusBinding((LinearLayout) rootView, actionButton, activateNotificationsLoaderPb, subtitleText);
    }
    // After a break, id still holds the last id tried, and getResourceName turns it into the
    // package:id/entry form. For example, a missing progress bar is reported as
    // package:id/activateNotificationsLoaderPb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
