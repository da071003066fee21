/*
 * Inflates or wraps a layout rooted at a CoordinatorLayout and exposes the FrameLayout found under
 * the id list. The one-argument inflate forwards a null parent with no attaching. The
 * three-argument inflate optionally adds the root to the given parent, and both paths return the
 * result of bind. bind reports a missing frame by resource name and casts the root only after the
 * frame is found.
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

public final class FrameContainerBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final FrameLayout list;

  private FrameContainerBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached, and the caller adds it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means inflate returns the layout root rather than the parent.
    View root = inflater.inflate(LayoutIds.frameContainer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.list;
      FrameLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the frame
      // lookup has passed.
      return new FrameContainerBinding((CoordinatorLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
