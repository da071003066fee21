/*
 * Binds the nine children of a LinearLayout-rooted layout: six TextViews, an ImageView, an
 * EditText and a ConstraintLayout. bind looks them up by id in field order and throws a
 * NullPointerException naming the first absent one. It never returns a partial binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ItemDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout rather than the View type ViewBinding declares.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView subheadline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView helper;

  /**
   * Found from rootView like the others, so it only has to sit somewhere below the root, not be a
   * direct child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView caption;

  private ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView headline,
      @NonNull TextView subheadline, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull EditText input, @NonNull TextView helper, @NonNull ConstraintLayout container,
      @NonNull TextView footer, @NonNull TextView caption) {
    this.root = rootView;
    this.headline = headline;
    this.subheadline = subheadline;
    this.icon = icon;
    this.label = label;
    this.input = input;
    this.helper = helper;
    this.container = container;
    this.footer = footer;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child view breaks out to the shared error below.
    missingId: {
      // Order decides the reported id: if headline and subheadline exist but icon does not, id
      // holds ResourceIds.detailIcon at the break and the message names it.
      id = ResourceIds.detailHeadline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = ResourceIds.detailSubheadline;
      TextView subheadline = ViewBindings.findChildViewById(rootView, id);
      if (subheadline == null) {
        break missingId;
      }

      id = ResourceIds.detailIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.detailLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.detailInput;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.detailHelper;
      TextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = ResourceIds.detailContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.detailFooter;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.detailCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Cast after all nine lookups; a root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view error.
      return new ItemDetailBinding((LinearLayout) rootView, headline, subheadline, icon, label,
          input, helper, container, footer, caption);
    }
    // Reached only through a break; getResourceName turns the id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
