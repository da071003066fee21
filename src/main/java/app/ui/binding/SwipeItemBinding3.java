/*
 * Binds a swipeable list item whose root is a SwipeLayout: a container frame, title and subtitle
 * texts, an info LinearLayout, an image and an action text. The swipeLayout field holds the root
 * itself rather than a looked-up child, so it and getRoot return the same object. inflate creates
 * the item and hands the root to bind. bind checks the six child IDs in order and throws on the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeItemBinding3 implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; it is taken from the root by a cast, not found by ID.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView actionText;

  private SwipeItemBinding3(@NonNull SwipeLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout infoLayout, @NonNull ImageView image,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.image = image;
    this.swipeLayout = swipeLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the SwipeLayout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.swipeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeItemBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.swipeItemContainer;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.swipeItemTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.swipeItemSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.swipeItemInfoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.swipeItemImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a SwipeLayout fails here with ClassCastException, after the first five
      // lookups have already run.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = ResourceIds.swipeItemActionText;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new SwipeItemBinding3((SwipeLayout) rootView, container, titleText, subtitleText,
          infoLayout, image, swipeLayout, actionText);
    }
    // id is the last ID tried, e.g. ResourceIds.swipeItemActionText when every other view was
    // found. The swipeLayout cast never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
