/*
 * Gathers the views of a screen whose root is a SwipeRefreshLayout, including three included
 * layouts that are each wrapped in their own binding. bind walks the required ids in a fixed
 * order, builds a nested binding as soon as an include's root is found, and on the first absent id
 * throws a NullPointerException naming it. The root is cast rather than looked up and is stored
 * twice, as rootView and refreshLayout, so both refer to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshContentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Created by HeaderIncludeBinding.bind from the view found under ResourceIds.headerInclude.
   */
  @androidx.annotation.NonNull
  public final HeaderIncludeBinding headerInclude;

  @androidx.annotation.NonNull
  public final FrameLayout listContainer;

  @androidx.annotation.NonNull
  public final FooterIncludeBinding footerInclude;

  @androidx.annotation.NonNull
  public final FrameLayout emptyContainer;

  @androidx.annotation.NonNull
  public final ConstraintLayout toolbarLayout;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final Button retryButton;

  @androidx.annotation.NonNull
  public final Button refreshButton;

  /**
   * Same object as the private rootView, readable as a public field as well as through getRoot.
   */
  @androidx.annotation.NonNull
  public final SwipeRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final Button loadMoreButton;

  /**
   * This is a ComposeHeaderBinding, so the include under ResourceIds.commentInclude must have a
   * LinearLayout root with the composeView and composeCaption children that that class requires.
   */
  @androidx.annotation.NonNull
  public final ComposeHeaderBinding commentInclude;

  private RefreshContentBinding(@androidx.annotation.NonNull final SwipeRefreshLayout rootView,
      @androidx.annotation.NonNull final HeaderIncludeBinding headerInclude,
      @androidx.annotation.NonNull final FrameLayout listContainer,
      @androidx.annotation.NonNull final FooterIncludeBinding footerInclude,
      @androidx.annotation.NonNull final FrameLayout emptyContainer,
      @androidx.annotation.NonNull final ConstraintLayout toolbarLayout,
      @androidx.annotation.NonNull final TextView titleView,
      @androidx.annotation.NonNull final TextView subtitleView,
      @androidx.annotation.NonNull final Button retryButton,
      @androidx.annotation.NonNull final Button refreshButton,
      @androidx.annotation.NonNull final SwipeRefreshLayout refreshLayout,
      @androidx.annotation.NonNull final Button loadMoreButton,
      @androidx.annotation.NonNull final ComposeHeaderBinding commentInclude) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.listContainer = listContainer;
    this.footerInclude = footerInclude;
    this.emptyContainer = emptyContainer;
    this.toolbarLayout = toolbarLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.retryButton = retryButton;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.loadMoreButton = loadMoreButton;
    this.commentInclude = commentInclude;
  }

  @Override
  @androidx.annotation.NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Nested binds run in the middle of the sequence, so their exceptions can occur before later ids
   * here are checked. For example, a failure inside HeaderIncludeBinding.bind propagates before
   * listContainer is even looked up.
   */
  @androidx.annotation.NonNull
  public static RefreshContentBinding bind(@androidx.annotation.NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.headerInclude;
      final View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (headerIncludeView == null) {
        break missingId;
      }
      // Called as soon as the include root is found. Any exception it throws leaves this method
      // directly, not through the message built at the end.
      final HeaderIncludeBinding headerInclude = HeaderIncludeBinding.bind(headerIncludeView);

      id = ResourceIds.listContainer;
      final FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ResourceIds.footerInclude;
      final View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (footerIncludeView == null) {
        break missingId;
      }
      final FooterIncludeBinding footerInclude = FooterIncludeBinding.bind(footerIncludeView);

      id = ResourceIds.emptyContainer;
      final FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ResourceIds.toolbarLayout;
      final ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.toolbarSubtitle;
      final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.retryButton;
      final Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.refreshButton;
      final Button refreshButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The cast to SwipeRefreshLayout follows nine successful lookups. A root of another type
      // throws ClassCastException here, and any missing id among those nine has already been
      // reported by then.
      final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ResourceIds.loadMoreButton;
      final Button loadMoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = ResourceIds.commentInclude;
      final View commentIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (commentIncludeView == null) {
        break missingId;
      }
      // ComposeHeaderBinding.bind throws its own NullPointerException naming composeView or
      // composeCaption if either is missing, or a ClassCastException if the include root is not a
      // LinearLayout.
      final ComposeHeaderBinding commentInclude = ComposeHeaderBinding.bind(commentIncludeView);

      return new RefreshContentBinding(refreshLayout, headerInclude, listContainer,
          footerInclude, emptyContainer, toolbarLayout, titleView, subtitleView, retryButton,
          refreshButton, refreshLayout, loadMoreButton, commentInclude);
    }
    // Reached only through a break, so id is the last one assigned. For example, if emptyContainer
    // is absent, the message names the resource behind ResourceIds.emptyContainer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
