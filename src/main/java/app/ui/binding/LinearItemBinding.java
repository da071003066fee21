/*
 * Binds a LinearLayout-rooted list item: an inner container, three text views, an icon and a
 * footer text. Each is resolved by id once so callers can use the final fields. bind checks the
 * ids in a fixed order and reuses the root as footer. It throws an exception naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class LinearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView iconView;

  /**
   * The root itself: bind casts the passed view and stores it as both rootView and footer.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerText;

  private LinearItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container, @NonNull final TextView firstText,
      @NonNull final TextView secondText, @NonNull final TextView thirdText,
      @NonNull final ImageView iconView, @NonNull final LinearLayout footer,
      @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.iconView = iconView;
    this.footer = footer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull final View view) {
    int resourceId = ResourceIds.itemContainer;
    final LinearLayout container = ViewBindings.findChildViewById(view, resourceId);
    if (container != null) {
      resourceId = ResourceIds.itemFirstText;
      final TextView firstText = ViewBindings.findChildViewById(view, resourceId);
      if (firstText != null) {
        resourceId = ResourceIds.itemSecondText;
        final TextView secondText = ViewBindings.findChildViewById(view, resourceId);
        if (secondText != null) {
          // thirdText is looked up under ResourceIds.messageText, the same id ScrollFormBinding2
          // uses for its message view. A change to that id affects both bindings.
          resourceId = ResourceIds.messageText;
          final TextView thirdText = ViewBindings.findChildViewById(view, resourceId);
          if (thirdText != null) {
            resourceId = ResourceIds.itemIcon;
            final ImageView iconView = ViewBindings.findChildViewById(view, resourceId);
            if (iconView != null) {
              // The root is cast only after five lookups succeed. A root that is not a
              // LinearLayout throws ClassCastException here, before the footer text is looked up.
              final var footer = (LinearLayout) view;
              resourceId = ResourceIds.itemFooterText;
              final TextView footerText = ViewBindings.findChildViewById(view, resourceId);
              if (footerText != null) {
                return new LinearItemBinding(footer, container, firstText, secondText,
                    thirdText, iconView, footer, footerText);
              }
            }
          }
        }
      }
    }
    // Reached on the first null lookup; for example, a missing icon leaves resourceId at
    // ResourceIds.itemIcon and the message names it.
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
