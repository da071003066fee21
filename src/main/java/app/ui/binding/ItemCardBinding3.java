/*
 * Binds an item card layout: a title, a thumbnail image, a caption and an inner ConstraintLayout
 * under a ConstraintLayout root. Only inflateAttached is offered for inflating; it inflates the
 * card and passes the root to bind. bind checks the four children in order and throws a
 * NullPointerException naming the first missing id. After that, the fields are ready for an
 * adapter or screen to fill.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding3 implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView titleView;

  @NonNull public final ImageView thumbnail;

  @NonNull public final TextView captionView;
  @NonNull public final ConstraintLayout cardContainer;

  private ItemCardBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView thumbnail, @NonNull TextView captionView,
      @NonNull ConstraintLayout cardContainer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.thumbnail = thumbnail;
    this.captionView = captionView;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding3 inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line, and only
    // when asked for.
    final View root = inflater.inflate(LayoutIds.itemCard, parent, false);
    // addView is called on parent, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding3 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups follow the constructor's argument order. The first missing id ends the search
      // and is the one reported.
      id = ResourceIds.cardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.cardThumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.cardCaption;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ResourceIds.cardContainer;
      // This ConstraintLayout is found among the root's descendants, so it is a separate view from
      // the one getRoot returns.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCardBinding3((ConstraintLayout) rootView, titleView, thumbnail, captionView,
          cardContainer);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
