/*
 * Wraps the fragment_activity_log layout and exposes its list as an EpoxyRecyclerView. Both
 * inflate overloads finish in bind, which finds that list by ID and throws with the ID's resource
 * name when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_activity_log.xml that its screen uses.
 */
public final class FragmentActivityLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view found under the ID recyclerView. Its declared class is EpoxyRecyclerView, so the
   * view in the layout must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FragmentActivityLogBinding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by attachToParent, not by the inflater. Passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityLogBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new FragmentActivityLogBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
