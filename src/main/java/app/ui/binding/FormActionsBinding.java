/*
 * Binds the eight child views of a LinearLayout-rooted layout. These are an image, a message, one
 * text input with its TextInputLayout, confirm and cancel buttons, a button bar and a footer. bind
 * resolves them in order by resource id and throws on the first one that is absent. It casts the
 * root only once all of them are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.ResourceIds;

public final class FormActionsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; buttonBar is a separate nested LinearLayout, not this
   * root.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextView footerView;

  private FormActionsBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull ImageView imageView, @NonNull TextView messageView,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull Button cancelButton, @NonNull LinearLayout buttonBar,
      @NonNull TextView footerView) {
    this.root = rootView;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.messageView = messageView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.cancelButton = cancelButton;
    this.buttonBar = buttonBar;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child view breaks out to the shared error below.
    missingId: {
      id = ResourceIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.actionsImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.actionsMessage;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // inputField and inputLayout are separate lookups, with the field found first, so when both
      // are missing the error names ResourceIds.firstInput; FormBinding3 uses the same two
      // constants.
      id = ResourceIds.firstInput;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.firstInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonBar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ResourceIds.actionsFooter;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Cast to LinearLayout only after the lookups; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new FormActionsBinding((LinearLayout) rootView, confirmButton, imageView, messageView,
          inputField, inputLayout, cancelButton, buttonBar, footerView);
    }
    // id still holds the constant of the failed lookup, so the message names the first missing
    // view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
