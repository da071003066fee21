/*
 * Binds an existing layout rooted at a ConstraintLayout that acts as a card with an icon, a start
 * view, an end image and a title. bind checks four children by id and throws with the resource
 * name of the first one absent. The root is then stored twice: as the private root and as
 * featureCard. There is no inflate method, so the caller supplies an inflated root.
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

public final class ImageCardBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Refers to the same object getRoot returns, so changes through either reference affect one
   * view.
   */
  @NonNull public final ConstraintLayout featureCard;

  @NonNull public final ImageView featureEnd;

  @NonNull public final ImageView featureIcon;

  /**
   * A plain View, so any widget type with this id is accepted.
   */
  @NonNull public final View featureStart;

  /**
   * Found with ResourceIds.itemText, the same constant ImageTextBinding2 uses for its subtitle.
   */
  @NonNull public final TextView featureTitle;

  private ImageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout featureCard, @NonNull ImageView featureEnd,
      @NonNull ImageView featureIcon, @NonNull View featureStart, @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureCard = featureCard;
    this.featureEnd = featureEnd;
    this.featureIcon = featureIcon;
    this.featureStart = featureStart;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run icon, start, end, title, which is not the constructor's order. This order
      // alone decides which missing id is reported.
      id = ResourceIds.featureIcon;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = ResourceIds.featureStart;
      View featureStart = ViewBindings.findChildViewById(rootView, id);
      if (featureStart == null) {
        break missingId;
      }

      id = ResourceIds.featureEnd;
      ImageView featureEnd = ViewBindings.findChildViewById(rootView, id);
      if (featureEnd == null) {
        break missingId;
      }

      id = ResourceIds.itemText;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // The card is the root view itself.
      ConstraintLayout featureCard = (ConstraintLayout) rootView;

      // featureEnd and featureIcon are both ImageViews passed by position, so swapping them would
      // compile but bind them the wrong way round.
      return new ImageCardBinding((ConstraintLayout) rootView, featureCard, featureEnd, featureIcon,
          featureStart, featureTitle);
    }
    // The message carries the full resource name for id as it stood at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
