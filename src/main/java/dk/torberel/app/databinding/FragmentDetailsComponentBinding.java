/*
 * Binds a LinearLayout-rooted layout that must contain one TextView, exposing it as headerTv next
 * to the root; inflation and direct binding both go through bind.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_details_component.xml that its screen uses.
 */
public final class FragmentDetailsComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTv;

  /**
   * Private so instances come only from bind, after headerTv has been checked for null.
   */
  private FragmentDetailsComponentBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attaching is deferred to addView, and parent only
    // supplies layout params here; attachToParent true assumes a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // With only one child to find, a break here always means headerTv is absent, and the message
    // carries that id's full resource name.
    missingId: {
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }
      return new FragmentDetailsComponentBinding((LinearLayout) rootView, headerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
