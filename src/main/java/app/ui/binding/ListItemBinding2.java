/*
 * Binds a LinearLayout-rooted list item to an image, a title, a subtitle and two plain View
 * dividers found by id, plus a content field that is the root itself. bind stops at the first
 * missing id with a NullPointerException naming that resource. Otherwise it returns a holder of
 * final references.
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

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so any view class under item_divider is accepted; the same holds for
   * separator.
   */
  @NonNull
  public final View divider;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitle;

  private ListItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull View divider, @NonNull LinearLayout content, @NonNull TextView title,
      @NonNull View separator, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.divider = divider;
    this.content = content;
    this.title = title;
    this.separator = separator;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a LinearLayout throws a
      // ClassCastException here, after image and divider are found but before title, separator and
      // subtitle are checked.
      LinearLayout content = (LinearLayout) rootView;

      id = ResourceIds.item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.item_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.item_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This second cast repeats the one above on the same object.
      return new ListItemBinding2((LinearLayout) rootView, image, divider, content, title,
          separator, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
