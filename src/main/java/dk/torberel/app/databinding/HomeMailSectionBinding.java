/*
 * Binds the mail section's views from an existing root: the emptyState include, the mail list
 * container and the progress bar. The include is found first and handed to
 * HomeEmptyStateBinding.bind, which checks its own three views, so one binding nests inside the
 * other. A view missing at either level ends the call with a NullPointerException instead of a
 * binding.
 */
package dk.torberel.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Binding for the included mail section of the home screen.
 */
public final class HomeMailSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeEmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout mailListContentLL;

  @NonNull
  public final ProgressBar mailProgress;

  private HomeMailSectionBinding(@NonNull LinearLayout rootView, @NonNull HomeEmptyStateBinding emptyState, @NonNull LinearLayout mailListContentLL, @NonNull ProgressBar mailProgress) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.mailListContentLL = mailListContentLL;
    this.mailProgress = mailProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMailSectionBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // A view missing inside the include throws from HomeEmptyStateBinding.bind and names that
      // inner view, such as emptyButton; mailListContentLL and mailProgress are then never looked
      // up. The include's root must also be a LinearLayout.
      HomeEmptyStateBinding emptyState = HomeEmptyStateBinding.bind(emptyStateView);
      id = R.id.mailListContentLL;
      LinearLayout mailListContentLL = ViewBindings.findChildViewById(rootView, id);
      if (mailListContentLL == null) {
        break missingId;
      }
      id = R.id.mailProgress;
      ProgressBar mailProgress = ViewBindings.findChildViewById(rootView, id);
      if (mailProgress == null) {
        break missingId;
      }
      return new HomeMailSectionBinding((LinearLayout) rootView, emptyState, mailListContentLL, mailProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
