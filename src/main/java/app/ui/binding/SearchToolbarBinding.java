/*
 * Binds a CoordinatorLayout-rooted screen holding an app bar, an appcompat SearchView, a toolbar
 * and a FrameLayout for content. inflate and inflateWithParent inflate LayoutIds.searchToolbar and
 * pass the root to bind. bind looks up the four children in order and returns a binding or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A plain FrameLayout found by id; the binding holds only the container, not whatever the caller
   * later places in it.
   */
  @NonNull
  public final FrameLayout contentContainer;

  private SearchToolbarBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final SearchView searchView,
      @NonNull final Toolbar toolbar, @NonNull final FrameLayout contentContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned binding's root is detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull final View view) {
    // Each lookup runs only if the one before it succeeded. A missing searchView stops the chain
    // with resourceId at ResourceIds.searchView, so toolbar and content are never looked up.
    int resourceId = ResourceIds.searchAppBar;
    final AppBarLayout appBar = ViewBindings.findChildViewById(view, resourceId);
    if (appBar != null) {
      resourceId = ResourceIds.searchView;
      final SearchView searchView = ViewBindings.findChildViewById(view, resourceId);
      if (searchView != null) {
        resourceId = ResourceIds.searchToolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(view, resourceId);
        if (toolbar != null) {
          resourceId = ResourceIds.searchContentContainer;
          final FrameLayout contentContainer = ViewBindings.findChildViewById(view, resourceId);
          if (contentContainer != null) {
            // The root is cast only after all four children are found; a root of another type
            // throws ClassCastException here.
            return new SearchToolbarBinding((CoordinatorLayout) view, appBar, searchView,
                toolbar, contentContainer);
          }
        }
      }
    }
    // Reached on the first null lookup, with resourceId naming that id.
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchToolbarBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params during inflation only. addView runs when attachToParent is
    // true and then requires a non-null parent.
    final var view = inflater.inflate(LayoutIds.searchToolbar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
