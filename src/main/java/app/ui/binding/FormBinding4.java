/*
 * Wraps the form layout, rooted in a LinearLayout, in typed fields: action and submit buttons, a
 * content container, a title, an error text, and a text input field alongside a TextInputLayout.
 * Both inflate overloads end in bind. bind searches the root's descendants for each ID in turn and
 * throws on the first one it cannot find. The fields are final and set once in the private
 * constructor, so the references never change after binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The edit text and the TextInputLayout are looked up as two separate IDs, with the edit text
   * found first.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  private FormBinding4(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull TextView errorText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the form's own root, which bind casts to LinearLayout.
    // A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.formContentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.formTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.formInputEditText;
      // The view is cast to the material TextInputEditText subclass, so a plain EditText under
      // this ID would throw ClassCastException before the null check.
      TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ResourceIds.formInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.formErrorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.formSubmitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FormBinding4((LinearLayout) rootView, actionButton, contentLayout, titleText,
          inputEditText, inputLayout, errorText, submitButton);
    }
    // On failure, id names the first view not found. For example, it is
    // ResourceIds.formInputLayout if the edit text was found but the layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
