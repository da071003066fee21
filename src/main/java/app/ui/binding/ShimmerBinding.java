/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout. bind does no id lookups, and rootView
 * and shimmerLayout refer to the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding implements ViewBinding {
  @NonNull private final ShimmerFrameLayout rootView;

  @NonNull public final ShimmerFrameLayout shimmerLayout;

  private ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    // This explicit null check gives a clear message, since no id lookup is done here that could
    // otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    // The same cast root fills both constructor arguments.
    return new ShimmerBinding((ShimmerFrameLayout) rootView, shimmerLayout);
  }
}
