/*
 * Binds a LinearLayout root holding a ComposeView and a caption TextView. It checks both by id in
 * order and throws a NullPointerException naming the first one that is missing.
 * RefreshContentBinding uses it to wrap its commentInclude, so that include's root must also be a
 * LinearLayout with these two children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * ComposeView hosts Compose content supplied through its setContent method rather than through
   * added child views.
   */
  @androidx.annotation.NonNull
  public final ComposeView composeView;

  @androidx.annotation.NonNull
  public final TextView captionView;

  private ComposeHeaderBinding(@androidx.annotation.NonNull final LinearLayout rootView,
      @androidx.annotation.NonNull final ComposeView composeView,
      @androidx.annotation.NonNull final TextView captionView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.captionView = captionView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast happens only after both lookups succeed, so a missing child is reported before a
   * wrong root type could cause a ClassCastException.
   */
  @androidx.annotation.NonNull
  public static ComposeHeaderBinding bind(@androidx.annotation.NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.composeView;
      final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ResourceIds.composeCaption;
      final TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      return new ComposeHeaderBinding((LinearLayout) rootView, composeView, captionView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
