/*
 * Gives typed access to the root LinearLayout of message_empty and to its three buttons and two
 * text views. inflate builds the layout and hands it to bind. bind can also wrap a view inflated
 * elsewhere. Every field is looked up once in bind and never changes afterwards.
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
 * Typed handles to the views of message_empty.xml that its screen uses.
 */
public final class MessageEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button emptyButtonHolder;

  @NonNull
  public final TextView emptySubHeader;

  @NonNull
  public final Button openButton;

  @NonNull
  public final TextView titleView;

  private MessageEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull Button emptyButtonHolder, @NonNull TextView emptySubHeader, @NonNull Button openButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyButtonHolder = emptyButtonHolder;
    this.emptySubHeader = emptySubHeader;
    this.openButton = openButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // explicit addView keeps the returned root as the inflated view. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmptyBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Lookups run in the order closeButton, emptyButtonHolder, emptySubHeader, openButton,
    // titleView, and id tracks the current one. If both openButton and titleView are absent, for
    // example, the error names openButton, because the break happens at the first miss.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.emptyButtonHolder;
      Button emptyButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyButtonHolder == null) {
        break missingId;
      }
      id = R.id.emptySubHeader;
      TextView emptySubHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptySubHeader == null) {
        break missingId;
      }
      id = R.id.openButton;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MessageEmptyBinding((LinearLayout) rootView, closeButton, emptyButtonHolder, emptySubHeader, openButton, titleView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
