/*
 * Binds a layout whose root is a SwipeRefreshLayout holding an Epoxy RecyclerView and an image
 * button. The root is kept both as rootView and as refreshLayout.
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

public final class SwipeRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ImageButton actionButton;

  private SwipeRecyclerBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final EpoxyRecyclerView recyclerView,
      @NonNull final ImageButton actionButton) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRecyclerBinding bind(@NonNull final View view) {
    // Unlike the other bindings, the root is cast before any lookup. A wrong root type fails with
    // ClassCastException even when both children exist.
    final var refreshLayout = (SwipeRefreshLayout) view;
    int resourceId = ResourceIds.swipeRecycler;
    final EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(view, resourceId);
    if (recyclerView != null) {
      resourceId = ResourceIds.swipeActionButton;
      final ImageButton actionButton = ViewBindings.findChildViewById(view, resourceId);
      if (actionButton != null) {
        return new SwipeRecyclerBinding(refreshLayout, refreshLayout,
          recyclerView, actionButton);
      }
    }
    // Reached when the recycler or the button lookup returned null; resourceId names whichever was
    // tried last.
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
