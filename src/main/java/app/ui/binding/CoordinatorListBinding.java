/*
 * Binds a list screen rooted in a CoordinatorLayout: a progress bar, a fast-scroll RecyclerView
 * and an included content-state layout. The included layout is wrapped in its own
 * ContentStateBinding. inflate and inflateWithParent inflate LayoutIds.coordinatorList and hand
 * the root to bind. bind resolves the three children in order and throws naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.l4digital.fastscroll.FastScrollRecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class CoordinatorListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  /**
   * A nested binding rather than a view. bind finds the included layout's root under
   * ResourceIds.contentState and passes it to ContentStateBinding.bind.
   */
  @NonNull
  public final ContentStateBinding contentState;

  private CoordinatorListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ProgressBar progressBar, @NonNull final FastScrollRecyclerView recyclerView,
      @NonNull final ContentStateBinding contentState) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.contentState = contentState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CoordinatorListBinding bind(@NonNull final View view) {
    int resourceId = ResourceIds.listProgress;
    final ProgressBar progressBar = ViewBindings.findChildViewById(view, resourceId);
    if (progressBar != null) {
      resourceId = ResourceIds.listRecycler;
      final FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(view, resourceId);
      if (recyclerView != null) {
        resourceId = ResourceIds.contentState;
        // The included layout is first found as a plain View. Any exception raised inside
        // ContentStateBinding.bind is not caught here and propagates to the caller unchanged.
        final View contentStateView = ViewBindings.findChildViewById(view, resourceId);
        if (contentStateView != null) {
          final var contentState = ContentStateBinding.bind(contentStateView);
          return new CoordinatorListBinding((CoordinatorLayout) view, progressBar,
            recyclerView, contentState);
        }
      }
    }
    // Reached when the progress bar, recycler or content-state lookup returned null; resourceId
    // names whichever of the three was tried last.
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CoordinatorListBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens through addView and
    // only when requested, and bind always gets the inflated root.
    final var view = inflater.inflate(LayoutIds.coordinatorList, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
