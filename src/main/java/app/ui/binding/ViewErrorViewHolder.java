/*
 * Binds view_error_row: a root LinearLayout with a title TextView and a message TextView. It has
 * only bind, which needs an inflated view and throws if either text view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of view_error_row.xml: the error's title and message.
 */
public final class ViewErrorViewHolder implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  private ViewErrorViewHolder(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorViewHolder bind(@NonNull View rootView) {
    // Both lookups run before the check, so when both views are absent the message names
    // viewErrorTitle. The fields are called titleView and messageView, while their ids are
    // viewErrorTitle and viewErrorMessage.
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.viewErrorTitle);
    TextView messageView = ViewBindings.findChildViewById(rootView, R.id.viewErrorMessage);
    if (titleView == null || messageView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(titleView == null ? R.id.viewErrorTitle : R.id.viewErrorMessage));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ViewErrorViewHolder((LinearLayout) rootView, titleView, messageView);
  }
}
