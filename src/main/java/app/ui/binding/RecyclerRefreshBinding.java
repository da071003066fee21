/*
 * Binds a layout whose root is a SwipeRefreshLayout holding an Epoxy recycler and an image button.
 * refreshLayout and the root are the same object, so only the recycler and the button are searched
 * by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.di.ResourceIds;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton button;

  private RecyclerRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageButton button) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.refresh_recycler;
      EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Cast between the two lookups: a root of another type throws a ClassCastException here,
      // before refresh_button is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ResourceIds.refresh_button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Passes the same root twice, once as the root and once as refreshLayout.
      return new RecyclerRefreshBinding(((SwipeRefreshLayout) rootView), recycler, refreshLayout,
          button);
    }
    // id is refresh_recycler or refresh_button, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
