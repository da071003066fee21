/*
 * Binds a list screen rooted in a FrameLayout to its EpoxyRecyclerView, an inner FrameLayout
 * container and a SwipeRefreshLayout. The layout is inflated elsewhere. bind looks up the three
 * views in that order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ListScreenBinding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull FrameLayout container,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.listScreenRecyclerView;
      // The view is cast to EpoxyRecyclerView, so a plain RecyclerView under this ID throws
      // ClassCastException before the null check.
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.listScreenContainer;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.listScreenRefreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several views are missing: the list is
      // checked first and the refresh layout last.
      return new ListScreenBinding((FrameLayout) rootView, recyclerView, container, refreshLayout);
    }
    // id is the failed lookup's ID, so a missing container, for example, reports
    // ResourceIds.listScreenContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
