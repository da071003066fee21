/*
 * Binds the player controls layout under a ConstraintLayout root. bind looks up nine children by
 * id in a fixed order and throws a NullPointerException naming the first that is missing.
 * controlsContainer is not looked up at all: it is the root itself. Four extra getters find
 * notification views with findViewById on each call. They fall outside bind's checks, so they can
 * return null and carry no non-null guarantee.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * This frame and the linear layout below are found by the player frame and info container ids.
   */
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final LinearLayout linearLayout;

  @NonNull public final TextView titleView;
  @NonNull public final View dividerView;

  @NonNull public final TextView subtitleView;
  @NonNull public final ImageView artworkView;
  @NonNull public final View bottomDivider;
  /**
   * This refers to the same object as rootView, because bind assigns the cast root to it.
   */
  @NonNull public final ConstraintLayout controlsContainer;
  @NonNull public final TextView timeView;
  @NonNull public final TextView durationView;

  private PlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleView, @NonNull View dividerView, @NonNull TextView subtitleView,
      @NonNull ImageView artworkView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout controlsContainer, @NonNull TextView timeView,
      @NonNull TextView durationView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.artworkView = artworkView;
    this.bottomDivider = bottomDivider;
    this.controlsContainer = controlsContainer;
    this.timeView = timeView;
    this.durationView = durationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The frame is checked first, so its id is named when several views are missing.
      id = ResourceIds.playerFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.playerInfoContainer;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.playerTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.playerDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.playerSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.playerArtwork;
      ImageView artworkView = ViewBindings.findChildViewById(rootView, id);
      if (artworkView == null) {
        break missingId;
      }

      id = ResourceIds.playerBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root, cast, serves as controlsContainer, so this step can never trigger the missing-id
      // exception. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout controlsContainer = (ConstraintLayout) rootView;

      // The time and duration views are checked after the container step, so a missing one is
      // reported only when all earlier views were found.
      id = ResourceIds.playerTime;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = ResourceIds.playerDuration;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through controlsContainer, as a child field.
      return new PlayerControlsBinding((ConstraintLayout) rootView, frameLayout, linearLayout,
          titleView, dividerView, subtitleView, artworkView, bottomDivider, controlsContainer,
          timeView, durationView);
    }
    // This is reached only through break, with id holding the last id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The notification list reads these views from the same layout.
  public View getNotificationsNormalDivider() {
    // The view is looked up on every call rather than stored. findViewById returns null when no
    // view in the root's tree has this id, and bind never checks these ids.
    return rootView.findViewById(dk.torberel.app.R.id.notificationsNormalDivider);
  }

  public View getNotificationsFullDivider() {
    // Like the other notification getters, this searches from the root each time, so repeated
    // calls pay for the tree walk.
    return rootView.findViewById(dk.torberel.app.R.id.notificationsFullDivider);
  }

  public TextView getNotificationsUrgentTv() {
    // The generic findViewById casts to TextView. A view of another class with this id throws
    // ClassCastException at the call.
    return rootView.findViewById(dk.torberel.app.R.id.notificationsUrgentTv);
  }

  public TextView getNotificationsDateTv() {
    // The result may be null, so callers must check it before use, unlike the non-null fields set
    // by bind.
    return rootView.findViewById(dk.torberel.app.R.id.notificationsDateTv);
  }
}
