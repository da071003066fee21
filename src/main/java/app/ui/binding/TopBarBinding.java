/*
 * Binds an already inflated FrameLayout and its ShimmerFrameLayout child from the Shimmer library.
 * There is no inflate here, so the view must come from the caller, for example from an include in
 * a larger layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import dk.torberel.app.R;

/**
 * Binding for the included top bar that holds the mail list's loading shimmer.
 */
public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerMailListContainer;

  private TopBarBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout shimmerMailListContainer) {
    this.rootView = rootView;
    this.shimmerMailListContainer = shimmerMailListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // The single lookup still breaks out of a labeled block. A missing shimmer container throws
    // NullPointerException carrying its resource name.
    missingId: {
      id = R.id.shimmerMailListContainer;
      ShimmerFrameLayout shimmerMailListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMailListContainer == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout.
      return new TopBarBinding((FrameLayout) rootView, shimmerMailListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
