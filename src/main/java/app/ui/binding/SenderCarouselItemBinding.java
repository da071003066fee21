/*
 * Binds one sender carousel item: a root LinearLayout holding a logo ImageView and two TextViews
 * for the name and the unread count. inflate builds the item and passes it to bind. bind finds the
 * three children once and throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of sender_carousel_item.xml that its screen uses.
 */
public final class SenderCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView unreadCountTv;

  private SenderCarouselItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull TextView senderName, @NonNull TextView unreadCountTv) {
    this.rootView = rootView;
    this.logo = logo;
    this.senderName = senderName;
    this.unreadCountTv = unreadCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenderCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching is done by hand, so bind receives the item
    // itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sender_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderCarouselItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Checked in the order logo, senderName, unreadCountTv; id holds the current lookup for the
    // error message.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }
      id = R.id.unreadCountTv;
      TextView unreadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTv == null) {
        break missingId;
      }
      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new SenderCarouselItemBinding((LinearLayout) rootView, logo, senderName, unreadCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
