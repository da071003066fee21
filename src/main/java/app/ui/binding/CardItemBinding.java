/*
 * Wraps an inflated card layout whose root is a CardView and resolves five child views by resource
 * id, so callers reach them through final fields. bind checks the ids in a fixed order. It either
 * builds the binding or throws an exception naming the first id it could not find. The root is
 * exposed both through getRoot and as cardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  private CardItemBinding(@NonNull final CardView rootView, @NonNull final FrameLayout container,
      @NonNull final TextView titleView, @NonNull final CardView cardView,
      @NonNull final ImageView imageView, @NonNull final TextView subtitleView,
      @NonNull final TextView detailView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull final View view) {
    // resourceId is reassigned before each lookup. When a lookup returns null, the variable still
    // holds that failing id for the error message at the end, and later ids are never tried.
    int resourceId = ResourceIds.cardContainer;
    final FrameLayout container = ViewBindings.findChildViewById(view, resourceId);
    if (container != null) {
      resourceId = ResourceIds.cardTitle;
      final TextView titleView = ViewBindings.findChildViewById(view, resourceId);
      if (titleView != null) {
        // The root is cast only after the container and title are found. A root that is not a
        // CardView therefore raises ClassCastException here rather than the missing-view error.
        final var cardView = (CardView) view;
        resourceId = ResourceIds.cardImage;
        final ImageView imageView = ViewBindings.findChildViewById(view, resourceId);
        if (imageView != null) {
          resourceId = ResourceIds.cardSubtitle;
          final TextView subtitleView = ViewBindings.findChildViewById(view, resourceId);
          if (subtitleView != null) {
            resourceId = ResourceIds.cardDetail;
            final TextView detailView = ViewBindings.findChildViewById(view, resourceId);
            if (detailView != null) {
              return new CardItemBinding(cardView, container, titleView, cardView, imageView,
                  subtitleView, detailView);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the held numeric id into its
    // full resource name, so the message shows a readable name instead of a number.
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
