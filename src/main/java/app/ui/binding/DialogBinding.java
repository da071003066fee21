/*
 * Binds a FrameLayout-rooted dialog layout to two buttons and two text views, looked up by id in a
 * fixed order. A missing view aborts with a NullPointerException carrying its resource name;
 * otherwise the root is cast and all four views are stored in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Found under info_text, the same id CoordinatorContentBinding reads as its title text.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button negativeButton;

  private DialogBinding(@NonNull FrameLayout rootView, @NonNull Button positiveButton,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in this order: positive button, title, message, negative button; the first absent
   * view decides the error message. The FrameLayout cast is applied only after all four succeed,
   * so a wrong root type fails with a ClassCastException instead.
   */
  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.info_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      return new DialogBinding((FrameLayout) rootView, positiveButton, titleText, messageText,
          negativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
