/*
 * Inflates or wraps a layout whose root is a CoordinatorLayout and exposes the FrameLayout found
 * under it with the id stack. The one-argument inflate delegates with no parent and no attaching.
 * The three-argument form inflates and optionally adds the root to the parent, and both finish in
 * bind. bind throws NullPointerException naming the id when the frame is absent, and
 * ClassCastException when the root is not a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class CoordinatorFrameBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final FrameLayout stack;

  private CoordinatorFrameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout stack) {
    this.rootView = rootView;
    this.stack = stack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not the parent, so bind receives the view
    // it expects.
    View root = inflater.inflate(LayoutIds.coordinatorFrame, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.stack;
      FrameLayout stack = ViewBindings.findChildViewById(rootView, id);
      if (stack == null) {
        break missingId;
      }

      // The frame is looked up before the root is cast, so a missing frame is reported even when
      // the root type is also wrong.
      return new CoordinatorFrameBinding((CoordinatorLayout) rootView, stack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
