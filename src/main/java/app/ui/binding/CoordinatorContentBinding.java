/*
 * Binds a CoordinatorLayout-rooted screen to eleven typed child views, plus an included state view
 * wrapped in ContentStateBinding. bind performs the lookups one after another and reassigns id
 * before each search, so a failure leaves id on the missing view. Only after every lookup succeeds
 * does it cast the root and call the private constructor. The result holds final references to the
 * views and nothing else.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class CoordinatorContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView card;

  /**
   * Resolved from info_text, the same id DialogBinding reads as its message text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button actionButton;

  /**
   * Wraps the view found under content_state, the id that ButtonBarBinding and WebViewBinding3
   * bind as toolbar.
   */
  @NonNull
  public final ContentStateBinding emptyState;

  private CoordinatorContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CardView card, @NonNull TextView titleText,
      @NonNull ImageView image, @NonNull Button primaryButton, @NonNull TextView subtitleText,
      @NonNull TextView messageText, @NonNull Button secondaryButton, @NonNull FrameLayout frame,
      @NonNull ProgressBar progress, @NonNull Button actionButton,
      @NonNull ContentStateBinding emptyState) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.card = card;
    this.titleText = titleText;
    this.image = image;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
    this.frame = frame;
    this.progress = progress;
    this.actionButton = actionButton;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups matters only for the error: with several views absent, the message names
   * the earliest in this sequence. A view of the wrong class fails at its assignment with a
   * ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static CoordinatorContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.content_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.info_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.content_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.content_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.content_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.content_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.content_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.content_state;
      // The included view is fetched as a plain View. ContentStateBinding.bind resolves its
      // children, and anything that call throws propagates out of this method unchanged.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      ContentStateBinding emptyStateBinding = ContentStateBinding.bind(emptyState);

      // The root cast comes last, so a root that is not a CoordinatorLayout shows up as a
      // ClassCastException only once every child has been found.
      return new CoordinatorContentBinding((CoordinatorLayout) rootView, contentLayout, card,
          titleText, image, primaryButton, subtitleText, messageText, secondaryButton, frame,
          progress, actionButton, emptyStateBinding);
    }
    // For example, if content_card is absent, id was last set at the card lookup and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
