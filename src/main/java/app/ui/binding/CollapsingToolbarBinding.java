/*
 * Binds the views of a CoordinatorLayout-rooted screen: a progress bar, an app bar with a
 * collapsing toolbar, a header, a cover image, a summary text, a favorite toggle, a toolbar and
 * two fragment containers. inflate and inflateWithParent build the view tree from
 * LayoutIds.collapsingToolbar and pass its root to bind. bind looks up all eleven children in a
 * fixed order. It either returns a binding holding them or throws naming the first id that was
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class CollapsingToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Holds only the container view; any fragment placed in it is managed outside this binding.
   */
  @NonNull
  public final FragmentContainerView headerFragment;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final ToggleButton favoriteToggle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView contentFragment;

  private CollapsingToolbarBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ProgressBar progressBar, @NonNull final AppBarLayout appBar,
      @NonNull final TextView titleView,
      @NonNull final CollapsingToolbarLayout collapsingToolbar,
      @NonNull final LinearLayout headerLayout,
      @NonNull final FragmentContainerView headerFragment, @NonNull final ImageView coverImage,
      @NonNull final TextView summaryView, @NonNull final ToggleButton favoriteToggle,
      @NonNull final Toolbar toolbar, @NonNull final FragmentContainerView contentFragment) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.appBar = appBar;
    this.titleView = titleView;
    this.collapsingToolbar = collapsingToolbar;
    this.headerLayout = headerLayout;
    this.headerFragment = headerFragment;
    this.coverImage = coverImage;
    this.summaryView = summaryView;
    this.favoriteToggle = favoriteToggle;
    this.toolbar = toolbar;
    this.contentFragment = contentFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CollapsingToolbarBinding bind(@NonNull final View view) {
    // resourceId always holds the id of the lookup just tried, so any failed check among the
    // eleven nested ones falls through with that id. For example, if the layout has no view for
    // detailCover, resourceId stays ResourceIds.detailCover and the exception names it. The
    // summary, toggle, toolbar and content ids after it are never looked up.
    int resourceId = ResourceIds.progressBar;
    final ProgressBar progressBar = ViewBindings.findChildViewById(view, resourceId);
    if (progressBar != null) {
      resourceId = ResourceIds.detailAppBar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(view, resourceId);
      if (appBar != null) {
        resourceId = ResourceIds.detailTitle;
        final TextView titleView = ViewBindings.findChildViewById(view, resourceId);
        if (titleView != null) {
          resourceId = ResourceIds.detailCollapsingToolbar;
          final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, resourceId);
          if (collapsingToolbar != null) {
            resourceId = ResourceIds.detailHeader;
            final LinearLayout headerLayout = ViewBindings.findChildViewById(view, resourceId);
            if (headerLayout != null) {
              resourceId = ResourceIds.detailHeaderFragment;
              final FragmentContainerView headerFragment = ViewBindings.findChildViewById(view, resourceId);
              if (headerFragment != null) {
                resourceId = ResourceIds.detailCover;
                final ImageView coverImage = ViewBindings.findChildViewById(view, resourceId);
                if (coverImage != null) {
                  resourceId = ResourceIds.detailSummary;
                  final TextView summaryView = ViewBindings.findChildViewById(view, resourceId);
                  if (summaryView != null) {
                    resourceId = ResourceIds.detailFavoriteToggle;
                    final ToggleButton favoriteToggle = ViewBindings.findChildViewById(view, resourceId);
                    if (favoriteToggle != null) {
                      resourceId = ResourceIds.detailToolbar;
                      final Toolbar toolbar = ViewBindings.findChildViewById(view, resourceId);
                      if (toolbar != null) {
                        resourceId = ResourceIds.detailContentFragment;
                        final FragmentContainerView contentFragment = ViewBindings.findChildViewById(view, resourceId);
                        if (contentFragment != null) {
                          // The root is cast only after all eleven children are found. A root that
                          // is not a CoordinatorLayout throws ClassCastException here, not the
                          // missing-view error.
                          return new CollapsingToolbarBinding((CoordinatorLayout) view,
                              progressBar, appBar, titleView, collapsingToolbar, headerLayout,
                              headerFragment, coverImage, summaryView, favoriteToggle, toolbar,
                              contentFragment);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared failure path for every null lookup above; the message names the id still held in
    // resourceId.
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollapsingToolbarBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build the root's
    // layout params. It also makes inflate return the new root rather than the parent, so bind
    // always receives the layout's own root.
    final var view = inflater.inflate(LayoutIds.collapsingToolbar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
