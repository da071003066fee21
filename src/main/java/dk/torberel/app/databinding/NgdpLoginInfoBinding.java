/*
 * Inflates and binds the login info layout, whose only looked-up view is a button. Both inflate
 * forms end in bind, which returns the binding if the button is found and otherwise throws, naming
 * it.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of ngdp_login_info.xml that its screen uses.
 */
public final class NgdpLoginInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  private NgdpLoginInfoBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NgdpLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent and no attach, so the root gets no layout params from a
    // parent and the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgdpLoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attaching; the parent only provides layout params, and
    // addView then attaches, which throws a NullPointerException when the parent is null.
    View root = inflater.inflate(R.layout.ngdp_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgdpLoginInfoBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new NgdpLoginInfoBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
