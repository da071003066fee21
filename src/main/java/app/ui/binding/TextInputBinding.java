/*
 * Wraps a layout rooted at a LinearLayout and exposes the Material TextInputLayout found under the
 * id textInput, throwing with that id's resource name when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.di.ResourceIds;

public final class TextInputBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextInputLayout formInput;

  private TextInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout formInput) {
    this.rootView = rootView;
    this.formInput = formInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.textInput;
      TextInputLayout formInput = ViewBindings.findChildViewById(rootView, id);
      if (formInput == null) {
        break missingId;
      }

      // The root is cast only after the input layout has been found, so ClassCastException on a
      // wrong root type comes last.
      return new TextInputBinding((LinearLayout) rootView, formInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
