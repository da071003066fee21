/*
 * Wraps the fingerprint-in-use layout: a LinearLayout root with cancel and continue Buttons and
 * message and title TextViews. inflate creates the tree, optionally attaches it, and calls bind.
 * bind checks each id in alphabetical order of the names: cancelButton, continueButton, message,
 * then title. It returns the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
 * Typed handles to the views of fragment_profile_fingerprint_in_use.xml that its screen uses.
 */
public final class FragmentProfileFingerprintInUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private; cancel comes before continue both here and in the call from bind, so the two
   * same-typed Buttons are not swapped.
   */
  private FragmentProfileFingerprintInUseBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button continueButton, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFingerprintInUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFingerprintInUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens next, and only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_fingerprint_in_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFingerprintInUseBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // If cancelButton and continueButton are found but message is not, the block exits with id
    // equal to R.id.message, and title is not looked up.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed; the root cast is unchecked, so a root of
      // another class throws ClassCastException.
      return new FragmentProfileFingerprintInUseBinding((LinearLayout) rootView, cancelButton, continueButton, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved resource name of the id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
