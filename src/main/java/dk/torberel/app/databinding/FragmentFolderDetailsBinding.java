/*
 * Binds a LinearLayout-rooted layout that must contain a plain View, an Epoxy recycler view and a
 * SwipeRefreshLayout, returning them with the root in one holder. Construction happens only in
 * bind, which both inflate overloads call.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_folder_details.xml that its screen uses.
 */
public final class FragmentFolderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers needing a more specific widget must cast it themselves.
   */
  @NonNull
  public final View foldersDetailsFab;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentFolderDetailsBinding(@NonNull LinearLayout rootView, @NonNull View foldersDetailsFab, @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.foldersDetailsFab = foldersDetailsFab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; parent still shapes its
    // layout params, and addView attaches it only when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_folder_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderDetailsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id is assigned before each lookup so a break carries the failing id out; a layout without
    // refreshLayout reaches the error with id equal to R.id.refreshLayout.
    missingId: {
      id = R.id.foldersDetailsFab;
      View foldersDetailsFab = ViewBindings.findChildViewById(rootView, id);
      if (foldersDetailsFab == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The cast requires the bound root to be a LinearLayout; it runs only after all three
      // lookups succeeded.
      return new FragmentFolderDetailsBinding((LinearLayout) rootView, foldersDetailsFab, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
