/*
 * Gives typed access to a text form field: a TextInputLayout and an EditText inside a LinearLayout
 * root. Both inflate overloads build the layout and pass its root to bind. bind finds inputLayout
 * and then textEt, and throws a NullPointerException naming the first id it cannot resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import dk.torberel.app.R;

/**
 * Typed handles to the views of form_input_text.xml that its screen uses.
 */
public final class FormInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final EditText textEt;

  private FormInputTextBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull EditText textEt) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.textEt = textEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root rather than parent, while
    // parent still supplies layout params. Parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.form_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputTextBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id is set before each lookup, so a break carries the failing id out of the block. If
    // inputLayout is absent, textEt is never searched for and the error names inputLayout.
    missingId: {
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.textEt;
      EditText textEt = ViewBindings.findChildViewById(rootView, id);
      if (textEt == null) {
        break missingId;
      }
      return new FormInputTextBinding((LinearLayout) rootView, inputLayout, textEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
