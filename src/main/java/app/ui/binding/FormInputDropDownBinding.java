/*
 * Gives typed access to a drop-down form field: a label TextView, a Spinner and an error TextView
 * inside a LinearLayout. inflate creates the layout, optionally attaches it, and then calls bind.
 * bind resolves the three views in the order label, spinner, errorTv and throws on the first one
 * it does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of form_input_drop_down.xml that its model binds.
 */
public final class FormInputDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView errorTv;

  private FormInputDropDownBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull Spinner spinner, @NonNull TextView errorTv) {
    this.rootView = rootView;
    this.label = label;
    this.spinner = spinner;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params and keeps the
    // inflated root as the return value. The addView that follows requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.form_input_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputDropDownBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id always holds the last id tried, so after a break the message names the failing view. If
    // spinner is missing, errorTv is never looked up.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new FormInputDropDownBinding((LinearLayout) rootView, label, spinner, errorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
