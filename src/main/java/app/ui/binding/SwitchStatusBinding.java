/*
 * Binds an existing layout rooted at a LinearLayout that pairs a MaterialSwitch with a title, two
 * subtitle lines, a status text and a progress bar. bind resolves the six children by id in the
 * same order the constructor takes them. It throws NullPointerException naming the first absent
 * one, then casts the root. The fields carry message prefixes while the ids use switch prefixes,
 * so the two sets of names must not be relied on to match.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.di.ResourceIds;

public final class SwitchStatusBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Found with ResourceIds.switchTitle.
   */
  @NonNull public final TextView messageTitle;

  @NonNull public final TextView messageSubtitle;

  /**
   * Found with ResourceIds.switchSubtitleNext.
   */
  @NonNull public final TextView messageSubtitleNext;

  @NonNull public final MaterialSwitch messageSwitch;

  /**
   * Found with ResourceIds.switchProgress, not the progress constant used by the form bindings.
   */
  @NonNull public final ProgressBar progress;

  @NonNull public final TextView status;

  private SwitchStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTitle,
      @NonNull TextView messageSubtitle, @NonNull TextView messageSubtitleNext,
      @NonNull MaterialSwitch messageSwitch, @NonNull ProgressBar progress,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.messageTitle = messageTitle;
    this.messageSubtitle = messageSubtitle;
    this.messageSubtitleNext = messageSubtitleNext;
    this.messageSwitch = messageSwitch;
    this.progress = progress;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order title, subtitle, next subtitle, switch, progress, status decides which id is
      // reported when several views are absent.
      id = ResourceIds.switchTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = ResourceIds.switchSubtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.switchSubtitleNext;
      TextView messageSubtitleNext = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitleNext == null) {
        break missingId;
      }

      // The generic lookup is assigned to MaterialSwitch, so a view of another type under this id
      // throws ClassCastException rather than returning null.
      id = ResourceIds.messageSwitch;
      MaterialSwitch messageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitch == null) {
        break missingId;
      }

      id = ResourceIds.switchProgress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Four TextViews are passed by position, so their order must match the constructor's
      // parameters.
      return new SwitchStatusBinding((LinearLayout) rootView, messageTitle, messageSubtitle,
          messageSubtitleNext, messageSwitch, progress, status);
    }
    // getResourceName gives the package:type/name form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
