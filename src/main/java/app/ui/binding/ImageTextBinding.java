/*
 * Binds a ConstraintLayout-rooted row holding an icon and a label. bind looks the two up by id and
 * reuses the root itself as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelView;

  private ImageTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView iconView, @NonNull final ConstraintLayout contentLayout,
      @NonNull final TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull final View view) {
    int resourceId = ResourceIds.imageTextIcon;
    final ImageView iconView = ViewBindings.findChildViewById(view, resourceId);
    if (iconView != null) {
      // The cast happens after the icon is found. A root with a valid icon that is not a
      // ConstraintLayout throws ClassCastException here.
      final var contentLayout = (ConstraintLayout) view;
      resourceId = ResourceIds.imageTextLabel;
      final TextView labelView = ViewBindings.findChildViewById(view, resourceId);
      if (labelView != null) {
        return new ImageTextBinding(contentLayout, iconView, contentLayout, labelView);
      }
    }
    // resourceId names the icon id when the first lookup fails and the label id when the second
    // does.
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
