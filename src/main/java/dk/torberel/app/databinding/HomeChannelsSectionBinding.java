/*
 * Binds the channels section's views to typed fields from a root view that already exists; the
 * class has no inflate method, so the section is only bound here. bind looks up nine views in a
 * fixed order: the all-channels button, the two teaser buttons, the content LinearLayout, the
 * progress bar, the RecyclerView, and the teaser header, container and text. It returns a binding
 * only when every one is found; otherwise it throws, naming the first one absent.
 */
package dk.torberel.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Binding for the included channels section of the home screen.
 */
public final class HomeChannelsSectionBinding implements ViewBinding {
  /**
   * The root given to bind, kept so getRoot can return it; it is not itself one of the looked-up
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allChannelsBtn;

  @NonNull
  public final Button channelEmptyTeaserButton;

  @NonNull
  public final Button channelTeaserButton;

  @NonNull
  public final LinearLayout channelsContentLL;

  @NonNull
  public final ProgressBar channelsProgress;

  @NonNull
  public final RecyclerView channelsRv;

  @NonNull
  public final TextView teaserHeaderTv;

  @NonNull
  public final LinearLayout teaserLl;

  @NonNull
  public final TextView teaserTextTv;

  private HomeChannelsSectionBinding(@NonNull LinearLayout rootView, @NonNull Button allChannelsBtn, @NonNull Button channelEmptyTeaserButton, @NonNull Button channelTeaserButton, @NonNull LinearLayout channelsContentLL, @NonNull ProgressBar channelsProgress, @NonNull RecyclerView channelsRv, @NonNull TextView teaserHeaderTv, @NonNull LinearLayout teaserLl, @NonNull TextView teaserTextTv) {
    this.rootView = rootView;
    this.allChannelsBtn = allChannelsBtn;
    this.channelEmptyTeaserButton = channelEmptyTeaserButton;
    this.channelTeaserButton = channelTeaserButton;
    this.channelsContentLL = channelsContentLL;
    this.channelsProgress = channelsProgress;
    this.channelsRv = channelsRv;
    this.teaserHeaderTv = teaserHeaderTv;
    this.teaserLl = teaserLl;
    this.teaserTextTv = teaserTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChannelsSectionBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // The lookups run in the order of the constructor's parameters; if both channelsRv and
    // teaserTextTv are absent, the search stops at channelsRv and only that id is reported.
    missingId: {
      id = R.id.allChannelsBtn;
      Button allChannelsBtn = ViewBindings.findChildViewById(rootView, id);
      if (allChannelsBtn == null) {
        break missingId;
      }
      id = R.id.channelEmptyTeaserButton;
      Button channelEmptyTeaserButton = ViewBindings.findChildViewById(rootView, id);
      if (channelEmptyTeaserButton == null) {
        break missingId;
      }
      id = R.id.channelTeaserButton;
      Button channelTeaserButton = ViewBindings.findChildViewById(rootView, id);
      if (channelTeaserButton == null) {
        break missingId;
      }
      id = R.id.channelsContentLL;
      LinearLayout channelsContentLL = ViewBindings.findChildViewById(rootView, id);
      if (channelsContentLL == null) {
        break missingId;
      }
      id = R.id.channelsProgress;
      ProgressBar channelsProgress = ViewBindings.findChildViewById(rootView, id);
      if (channelsProgress == null) {
        break missingId;
      }
      id = R.id.channelsRv;
      RecyclerView channelsRv = ViewBindings.findChildViewById(rootView, id);
      if (channelsRv == null) {
        break missingId;
      }
      id = R.id.teaserHeaderTv;
      TextView teaserHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (teaserHeaderTv == null) {
        break missingId;
      }
      id = R.id.teaserLl;
      LinearLayout teaserLl = ViewBindings.findChildViewById(rootView, id);
      if (teaserLl == null) {
        break missingId;
      }
      id = R.id.teaserTextTv;
      TextView teaserTextTv = ViewBindings.findChildViewById(rootView, id);
      if (teaserTextTv == null) {
        break missingId;
      }
      // rootView must itself be a LinearLayout, the type getRoot returns; a different root throws
      // ClassCastException rather than the missing-view error.
      return new HomeChannelsSectionBinding((LinearLayout) rootView, allChannelsBtn, channelEmptyTeaserButton, channelTeaserButton, channelsContentLL, channelsProgress, channelsRv, teaserHeaderTv, teaserLl, teaserTextTv);
    }
    // Reached only through a break, so id is the last id tried, the one not found; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
