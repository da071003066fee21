/*
 * Binds the details layout: an action button, footer, title and subtitle texts, and an included
 * info panel bound through ContentStateBinding. inflate builds the tree and calls bind. bind
 * checks the five children in a fixed order and binds the info panel as soon as it is found. It
 * builds the instance only when all five are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of details.xml that its screen uses.
 */
public final class DetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  /**
   * A nested binding: its toolbar is reached as infoPanel.toolbar, and its root is the included
   * AppBarLayout.
   */
  @NonNull
  public final ContentStateBinding infoPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DetailsBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView footerText, @NonNull ContentStateBinding infoPanel, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.infoPanel = infoPanel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.infoPanel;
      // The included root is fetched as a plain View and gets its type only from
      // ContentStateBinding.bind.
      View infoPanelView = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelView == null) {
        break missingId;
      }
      // Runs before subtitleText and titleText are checked. So an info panel without its toolbar
      // throws ContentStateBinding's error, even if the two text views are missing as well.
      ContentStateBinding infoPanel = ContentStateBinding.bind(infoPanelView);
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new DetailsBinding((LinearLayout) rootView, actionButton, footerText, infoPanel, subtitleText, titleText);
    }
    // When the block is left by break, id is the one just tried. For example, a layout lacking
    // footerText reports footerText, not the info panel or the text views checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
