/*
 * Binds the media player layout: a close button, a time label, a divider, a progress bar, artwork,
 * a track title and play and next buttons under a ConstraintLayout root. There are no inflate
 * methods, so callers inflate the layout and pass its root to bind. bind resolves all eight
 * children in a fixed order and throws a NullPointerException naming the first missing id. The
 * binding is built only when every child is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaPlayerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * This is an ImageButton, while play and next are plain Buttons. A view of the wrong class under
   * one of these ids fails the cast in findChildViewById.
   */
  @NonNull public final ImageButton closeButton;

  @NonNull public final TextView timeLabel;

  /**
   * The divider is declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ImageView artwork;

  @NonNull public final TextView trackTitle;

  @NonNull public final Button playButton;

  @NonNull public final Button nextButton;

  private MediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView timeLabel, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull ImageView artwork,
      @NonNull TextView trackTitle, @NonNull Button playButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.timeLabel = timeLabel;
    this.divider = divider;
    this.progressBar = progressBar;
    this.artwork = artwork;
    this.trackTitle = trackTitle;
    this.playButton = playButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The close button is checked first. Its id is reported if the layout lacks it, whatever
      // else is missing.
      id = ResourceIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // The divider has its own media id and does not share one with the player controls layout.
      id = ResourceIds.mediaDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.mediaArtwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = ResourceIds.trackTitle;
      TextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      // The play button is looked up before next, so with both missing the play id is the one
      // named.
      id = ResourceIds.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ResourceIds.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups have succeeded.
      return new MediaPlayerBinding((ConstraintLayout) rootView, closeButton, timeLabel, divider,
          progressBar, artwork, trackTitle, playButton, nextButton);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    // Otherwise it yields the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
