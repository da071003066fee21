/*
 * Binds the detail_scroll layout and exposes a pending-registrations text and a RecyclerView under
 * its LinearLayout root. bind takes the two children by plain findViewById on the root and passes
 * them straight to the constructor, with no missing-view check of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import dk.torberel.app.R;

/**
 * Typed handles to the views of detail_scroll.xml that its screen uses.
 */
public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pendingRegistrationsText;

  @NonNull
  public final RecyclerView list;

  private DetailScrollBinding(@NonNull LinearLayout rootView, @NonNull TextView pendingRegistrationsText, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.pendingRegistrationsText = pendingRegistrationsText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // findViewById searches the root itself as well as its descendants, and returns null when no
    // view has the id. A found view of the wrong class throws ClassCastException when it is passed
    // to the typed constructor parameter.
    return new DetailScrollBinding((LinearLayout) rootView, rootView.findViewById(R.id.pendingRegistrationsText), rootView.findViewById(R.id.list));
  }
}
