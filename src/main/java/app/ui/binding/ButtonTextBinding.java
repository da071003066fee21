/*
 * Inflates or wraps a layout rooted at a ConstraintLayout and holds its button, its EditText and
 * its three TextViews. Both paths end in bind: inflate builds the views and then passes the new
 * root to bind. bind checks the children in the order button, edit text, message, status and
 * title, and throws on the first one that is absent, naming its resource. The object keeps
 * references to the views and holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ButtonTextBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button messageBtn;

  @NonNull public final EditText messageEd;

  @NonNull public final TextView messageMessage;

  @NonNull public final TextView messageStatus;

  @NonNull public final TextView messageTitle;

  private ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button messageBtn,
      @NonNull EditText messageEd, @NonNull TextView messageMessage,
      @NonNull TextView messageStatus, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.messageBtn = messageBtn;
    this.messageEd = messageEd;
    this.messageMessage = messageMessage;
    this.messageStatus = messageStatus;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. The flag
    // is false so that inflate returns the inflated root, which bind needs, rather than the
    // parent. Any attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.buttonText, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException. When the flag is false, a null parent is allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before the lookup, so a break always leaves id naming the view
      // that was not found.
      id = ResourceIds.messageBtn;
      Button messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = ResourceIds.messageEd;
      EditText messageEd = ViewBindings.findChildViewById(rootView, id);
      if (messageEd == null) {
        break missingId;
      }

      id = ResourceIds.messageMessage;
      TextView messageMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageMessage == null) {
        break missingId;
      }

      id = ResourceIds.messageStatus;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = ResourceIds.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The root is cast only once every child is present. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ButtonTextBinding((ConstraintLayout) rootView, messageBtn, messageEd,
          messageMessage, messageStatus, messageTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // the resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
