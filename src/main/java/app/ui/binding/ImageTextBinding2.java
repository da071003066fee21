/*
 * Binds an existing layout rooted at a LinearLayout and holds an image, the FrameLayout around it,
 * and a title and subtitle text. bind looks up image, subtitle, title and frame in that order and
 * throws with the resource name of the first absent one. The root is cast to LinearLayout only
 * after all four are found. There is no inflate method, so the caller supplies the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final FrameLayout imageFrame;

  /**
   * Looked up with ResourceIds.itemText, also used by ImageCardBinding for its title.
   */
  @NonNull public final TextView subtitle;

  @NonNull public final TextView title;

  private ImageTextBinding2(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout imageFrame, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageFrame = imageFrame;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The frame is checked last, so when both the image and the frame are absent, the error
      // names the image.
      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.itemText;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.imageFrame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      // subtitle and title are both TextViews passed by position, so their order here must match
      // the constructor.
      return new ImageTextBinding2((LinearLayout) rootView, image, imageFrame, subtitle, title);
    }
    // id holds the constant of the step that broke out, which is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
