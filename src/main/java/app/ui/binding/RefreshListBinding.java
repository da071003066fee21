/*
 * Binds a ConstraintLayout-rooted list screen: an Epoxy RecyclerView, an empty-state text, a
 * content layout, retry and action buttons, and a SwipeRefreshLayout. Only bind is offered, so the
 * caller inflates the layout itself and passes the root. bind looks up the six children in order.
 * It either builds the binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.di.ResourceIds;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  /**
   * Found by id under ResourceIds.refreshListContent, so it is a child view, not the cast root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button actionButton;

  /**
   * Found independently of recyclerView, so bind does not check how the swipe layout and the list
   * are nested.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EpoxyRecyclerView recyclerView, @NonNull final TextView emptyView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final Button retryButton,
      @NonNull final Button actionButton, @NonNull final SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.actionButton = actionButton;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull final View view) {
    // The lookup order decides which id the error names. With both buttons absent, the message
    // names refreshListRetry, because the chain stops at the first null and never tries
    // refreshListAction.
    int resourceId = ResourceIds.refreshListRecycler;
    final EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(view, resourceId);
    if (recyclerView != null) {
      resourceId = ResourceIds.refreshListEmpty;
      final TextView emptyView = ViewBindings.findChildViewById(view, resourceId);
      if (emptyView != null) {
        resourceId = ResourceIds.refreshListContent;
        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, resourceId);
        if (contentLayout != null) {
          resourceId = ResourceIds.refreshListRetry;
          final Button retryButton = ViewBindings.findChildViewById(view, resourceId);
          if (retryButton != null) {
            resourceId = ResourceIds.refreshListAction;
            final Button actionButton = ViewBindings.findChildViewById(view, resourceId);
            if (actionButton != null) {
              resourceId = ResourceIds.refreshListSwipe;
              final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, resourceId);
              if (refreshLayout != null) {
                // The root is cast only after all six children are found; a root that is not a
                // ConstraintLayout throws ClassCastException here.
                return new RefreshListBinding((ConstraintLayout) view, recyclerView,
                    emptyView, contentLayout, retryButton, actionButton, refreshLayout);
              }
            }
          }
        }
      }
    }
    // Shared failure path: resourceId still holds the id whose lookup returned null.
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
