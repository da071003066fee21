/*
 * Holds typed references to the views of the button panel layout: a title, two buttons and a
 * footer under a LinearLayout root. Callers either inflate the layout with inflate or
 * inflateAttached, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. A binding that is constructed therefore has all four child views set.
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

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView titleView;

  @NonNull public final Button primaryButton;
  @NonNull public final Button secondaryButton;

  @NonNull public final TextView footerView;

  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and comes back
    // unattached.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error reports when several views are missing. With
      // both the title and the footer absent, the title's id is named.
      id = ResourceIds.panelTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.panelFooter;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ButtonPanelBinding((LinearLayout) rootView, titleView, primaryButton,
          secondaryButton, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonPanelBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. The parent then only supplies layout params,
    // and bind receives the layout's own root rather than the parent.
    final View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
