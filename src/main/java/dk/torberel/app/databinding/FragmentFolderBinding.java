/*
 * Binds a LinearLayout-rooted screen holding two buttons, a ConstraintLayout, an Epoxy recycler
 * view and a SwipeRefreshLayout. Whether the view tree is freshly inflated or already exists, bind
 * verifies the five ids in turn and builds the holder only when none is missing.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_folder.xml that its screen uses.
 */
public final class FragmentFolderBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; a root that is not a LinearLayout fails with
   * ClassCastException there, after all five children were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout folderNgdpSharedCl;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button retryButton;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private FragmentFolderBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull ConstraintLayout folderNgdpSharedCl, @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.folderNgdpSharedCl = folderNgdpSharedCl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while the explicit flag
    // decides placement; a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Search order is actionButton, folderNgdpSharedCl, recyclerView, refreshLayout, retryButton;
    // the first null stops the sequence with id left on it.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.folderNgdpSharedCl;
      ConstraintLayout folderNgdpSharedCl = ViewBindings.findChildViewById(rootView, id);
      if (folderNgdpSharedCl == null) {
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
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      return new FragmentFolderBinding((LinearLayout) rootView, actionButton, folderNgdpSharedCl, recyclerView, refreshLayout, retryButton);
    }
    // With recyclerView found but refreshLayout missing, id here is R.id.refreshLayout and
    // retryButton was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
