/*
 * Binds the header layout: an included content-state layout and a FrameLayout container under a
 * LinearLayout root. inflate and inflateAttached inflate the header layout and pass its root to
 * bind. bind resolves and wraps the included view first, then finds the container, and throws a
 * NullPointerException naming the first id it cannot find. Nested views are reached through the
 * included field's own binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ContentStateBinding included;

  @NonNull public final FrameLayout container;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ContentStateBinding included,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.included = included;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This uses its own header id, not the content-state id that ContentHolderBinding and
      // IncludedRowBinding use.
      id = ResourceIds.headerContentState;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is created before the container is checked. If the container is then
      // missing, this nested binding is dropped and the exception names the container's id.
      ContentStateBinding binding_included = ContentStateBinding.bind(included);

      id = ResourceIds.headerContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderBinding((LinearLayout) rootView, binding_included, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeaderBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    final View root = inflater.inflate(LayoutIds.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
