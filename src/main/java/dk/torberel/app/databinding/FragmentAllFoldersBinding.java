/*
 * Binds fragment_all_folders: the root LinearLayout, the foldersFab view, an EpoxyRecyclerView and
 * a SwipeRefreshLayout. inflate builds the view tree, and bind resolves the three children by ID
 * in the order fab, recycler, refresh layout, stopping at the first one it cannot find. foldersFab
 * is kept as a plain View, so callers that need a more specific type must cast it themselves.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_all_folders.xml that its screen uses.
 */
public final class FragmentAllFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View foldersFab;

  @NonNull
  public final EpoxyRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentAllFoldersBinding(@NonNull LinearLayout rootView, @NonNull View foldersFab, @NonNull EpoxyRecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.foldersFab = foldersFab;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the addView below does the
    // attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_all_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFoldersBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Each null lookup breaks out with id still set to the ID just searched. A tree lacking both
    // recycler and refreshLayout reports recycler, since it is checked first.
    missingId: {
      id = R.id.foldersFab;
      View foldersFab = ViewBindings.findChildViewById(rootView, id);
      if (foldersFab == null) {
        break missingId;
      }
      id = R.id.recycler;
      // findChildViewById returns the type inferred from the variable. If the view with this ID is
      // of another class, bind fails here with ClassCastException rather than with the
      // missing-view message.
      EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      return new FragmentAllFoldersBinding((LinearLayout) rootView, foldersFab, recycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
