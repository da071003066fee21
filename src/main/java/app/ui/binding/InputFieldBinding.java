/*
 * Binds one input row rooted in a LinearLayout: a divider view, an EditText and a hint text, all
 * of them required. There is no inflate method; bind takes a root inflated elsewhere and throws
 * naming the first of the three views it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  private InputFieldBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText inputField, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.inputDivider;
      // Kept as a plain View with no cast, so any view type under this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.inputField;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.inputHint;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even when all three children exist.
      return new InputFieldBinding((LinearLayout) rootView, divider, inputField, hintText);
    }
    // For example, if only the divider is found, id is ResourceIds.inputField and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
