/*
 * Collects nine required views of a FrameLayout-rooted detail layout into public final fields,
 * including a toolbar wrapped in its own TabbedToolbarBinding. bind is the single factory and has
 * no inflate counterpart, so callers pass a view inflated elsewhere. It resolves the ids in a
 * fixed order and stops at the first absent one, throwing NullPointerException with that id's
 * resource name. Otherwise it casts the root and passes every result to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * This field is a nested binding rather than a View, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final TabbedToolbarBinding includedToolbar;

  @NonNull
  public final TextView footerText;

  private DetailBinding(@NonNull FrameLayout root, @NonNull Button actionButton,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout detailsLayout,
      @NonNull RecyclerView itemsList, @NonNull ProgressBar loadingBar,
      @NonNull TabbedToolbarBinding includedToolbar, @NonNull TextView footerText) {
    this.root = root;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.itemsList = itemsList;
    this.loadingBar = loadingBar;
    this.includedToolbar = includedToolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing one ends the lookup.
    int id;
    missingId: {
      id = ResourceIds.detailActionButton;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its
      // generic result is cast to Button here, so a view with this id but another class throws
      // ClassCastException rather than counting as missing.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.detailContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.detailTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detailSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ResourceIds.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIds.includedToolbar;
      // This is a plain View because it is only handed to TabbedToolbarBinding.bind and is not
      // stored.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // This runs before the footer lookup, so anything thrown while binding the toolbar
      // propagates even if the footer is also absent.
      TabbedToolbarBinding binding_includedToolbar = TabbedToolbarBinding.bind(includedToolbar);

      // The footer is checked last. If both the title and the footer are missing, the message
      // names the title's id, because lookups run in this order.
      id = ResourceIds.detailFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast. The argument order must match the
      // constructor's parameter order, because several parameters share a type and a swap would
      // still compile.
      return new DetailBinding((FrameLayout) rootView, actionButton, contentFrame, titleText,
          subtitleText, detailsLayout, itemsList, loadingBar, binding_includedToolbar, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
