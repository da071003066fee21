/*
 * Binds an included AppBarLayout and its Toolbar in a single lookup. It takes the toolbar id from
 * ResourceIds instead of R and throws at once if the lookup fails.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.di.ResourceIds;

/**
 * Binding for an included app bar that holds the screen's toolbar.
 */
public final class FormIncludeBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private FormIncludeBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormIncludeBinding bind(@NonNull View rootView) {
    int id = ResourceIds.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // The message carries the resource name of the id, so a layout without the toolbar is
      // reported by name rather than by number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView must be an AppBarLayout, or this cast throws ClassCastException.
    return new FormIncludeBinding((AppBarLayout) rootView, toolbar);
  }
}
