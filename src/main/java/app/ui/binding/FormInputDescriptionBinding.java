/*
 * Binds the form_input_description layout, whose only required child is a TextView label under a
 * LinearLayout root. Both inflate overloads end in bind, so a layout without the label fails with
 * the same NullPointerException whichever entry point is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of form_input_description.xml that its model binds.
 */
public final class FormInputDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private FormInputDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. The explicit addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_input_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputDescriptionBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // With a single lookup, a break always reports the label id. Otherwise the root is cast to
    // LinearLayout, which throws if the layout's root is of another type.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new FormInputDescriptionBinding((LinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
