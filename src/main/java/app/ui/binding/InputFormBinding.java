/*
 * Provides typed access to a LinearLayout form with an input field, a submit button and a message
 * view, either by binding an existing view or by inflating LayoutIds.inputForm. inflate delegates
 * to inflateAttach with no parent, and inflateAttach always ends in bind. Every path therefore
 * checks the three children and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di.LayoutIds;
import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final EditText inputField;

  @androidx.annotation.NonNull
  public final Button submitButton;

  @androidx.annotation.NonNull
  public final TextView messageView;

  private InputFormBinding(@androidx.annotation.NonNull final LinearLayout rootView,
      @androidx.annotation.NonNull final EditText inputField,
      @androidx.annotation.NonNull final Button submitButton,
      @androidx.annotation.NonNull final TextView messageView) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.messageView = messageView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static InputFormBinding inflate(
      @androidx.annotation.NonNull final LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent, and nothing
    // is attached.
    return inflateAttach(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static InputFormBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Holds the id currently being looked up, so a break leaves the failing id here for the
    // message after the block.
    int id;
    missingId: {
      id = ResourceIds.input;
      final EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      final Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.message;
      final TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a wrong root type
      // surfaces as ClassCastException only for a layout that is otherwise complete.
      return new InputFormBinding((LinearLayout) rootView, inputField, submitButton, messageView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static InputFormBinding inflateAttach(
      @androidx.annotation.NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater uses parent only for
    // layout parameters and returns the inflated root itself; addView then does the attaching.
    // When attachToParent is true, parent must be non-null. If bind then throws, the view stays
    // added to parent.
    final View view = inflater.inflate(LayoutIds.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
