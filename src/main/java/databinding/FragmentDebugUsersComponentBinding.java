/*
 * Wraps the fragment_debug_users_component layout and exposes a button, a title text and a
 * spinner. Both inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * three children by ID and throws, naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_debug_users_component.xml that its screen uses.
 */
public final class FragmentDebugUsersComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only found here. Nothing in this class fills the spinner, so its contents are whatever the
   * layout or caller provides.
   */
  @NonNull
  public final Spinner userSpinner;

  private FragmentDebugUsersComponentBinding(@NonNull LinearLayout rootView, @NonNull Button chooseButton, @NonNull TextView titleText, @NonNull Spinner userSpinner) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.titleText = titleText;
    this.userSpinner = userSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugUsersComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugUsersComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens in the branch below, which calls addView on
    // parent and so needs it non-null.
    View root = inflater.inflate(R.layout.fragment_debug_users_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugUsersComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      // The lookup order chooseButton, titleText, userSpinner decides which name appears in the
      // error when more than one view is missing.
      id = R.id.chooseButton;
      Button chooseButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.userSpinner;
      Spinner userSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userSpinner == null) {
        break missingId;
      }
      return new FragmentDebugUsersComponentBinding((LinearLayout) rootView, chooseButton, titleText, userSpinner);
    }
    // The numeric id is converted to its resource name so the message names the view rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
