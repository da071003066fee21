/*
 * Wraps an already inflated layout whose root is a LinearLayout and keeps the button and the two
 * Material text input layouts found inside it. The static bind method is the only way to build an
 * instance. It looks the children up by id in a fixed order, stops at the first one that is absent
 * and throws with that view's resource name. It casts the root only after every child has been
 * found. No inflate method is offered, so the caller inflates the layout and passes its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.di.ResourceIds;

public final class ButtonInputsBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button messageButton;

  @NonNull public final TextInputLayout messageFormInput;

  @NonNull public final TextInputLayout messageFormSubtitleInput;

  private ButtonInputsBinding(@NonNull LinearLayout rootView, @NonNull Button messageButton,
      @NonNull TextInputLayout messageFormInput,
      @NonNull TextInputLayout messageFormSubtitleInput) {
    this.rootView = rootView;
    this.messageButton = messageButton;
    this.messageFormInput = messageFormInput;
    this.messageFormSubtitleInput = messageFormSubtitleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonInputsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If the button and a later view are both
      // absent, the block is left while id still holds inputsButton.
      id = ResourceIds.inputsButton;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = ResourceIds.inputsMessageLayout;
      TextInputLayout messageFormInput = ViewBindings.findChildViewById(rootView, id);
      if (messageFormInput == null) {
        break missingId;
      }

      id = ResourceIds.inputsSubtitleLayout;
      TextInputLayout messageFormSubtitleInput = ViewBindings.findChildViewById(rootView, id);
      if (messageFormSubtitleInput == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded. A root of another type therefore throws
      // ClassCastException only when all three children exist.
      return new ButtonInputsBinding((LinearLayout) rootView, messageButton, messageFormInput,
          messageFormSubtitleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
