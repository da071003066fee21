/*
 * Binds a FrameLayout-rooted layout to its ShimmerFrameLayout child. The container field is the
 * root itself, so container and getRoot return the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding2 bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException rather than the missing-view exception.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = ResourceIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ShimmerBinding2((FrameLayout) rootView, container, shimmerLayout);
    }
    // The shimmer layout is the only lookup, so this message always names
    // ResourceIds.shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
