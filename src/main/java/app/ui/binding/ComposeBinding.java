/*
 * Holds typed references to a CoordinatorLayout screen's ComposeView and FragmentContainerView.
 * Both inflate overloads inflate LayoutIds.layoutCompose and pass the new root to bind. bind can
 * also be called on a view inflated elsewhere: it looks up each child by id, casts the root and
 * builds the instance through the private constructor. If a child is absent, bind throws
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ComposeBinding(@NonNull CoordinatorLayout root, @NonNull ComposeView composeView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.composeView = composeView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater can take layout params from parent but still return
    // the layout's own root rather than parent. Attaching happens on the next lines, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutCompose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing one ends the lookup.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    missingId: {
      id = ResourceIds.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ComposeBinding((CoordinatorLayout) rootView, composeView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
