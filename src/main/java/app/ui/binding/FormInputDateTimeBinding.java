/*
 * Holds typed references to a date field and a time field, each a TextInputLayout wrapping a
 * TextInputEditText, under a LinearLayout root. inflate builds the layout, optionally attaches it,
 * and then hands the root to bind. bind looks up the four views in a fixed order and either
 * returns a binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import dk.torberel.app.R;

/**
 * Typed handles to the views of form_input_date_time.xml that its model binds.
 */
public final class FormInputDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputLayout timeLayout;

  @NonNull
  public final TextInputEditText timeInput;

  private FormInputDateTimeBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout dateLayout, @NonNull TextInputEditText dateInput, @NonNull TextInputLayout timeLayout, @NonNull TextInputEditText timeInput) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateInput = dateInput;
    this.timeLayout = timeLayout;
    this.timeInput = timeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the inflated root, not parent, as the returned view. Attachment happens by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.form_input_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputDateTimeBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Each lookup stores its id first, so when a break leaves this block, id names exactly the
    // view that was null. For example, if timeLayout is absent, dateLayout and dateInput succeed
    // and the error reports the timeLayout id.
    missingId: {
      id = R.id.dateLayout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      id = R.id.dateInput;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }
      id = R.id.timeLayout;
      TextInputLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      id = R.id.timeInput;
      TextInputEditText timeInput = ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }
      return new FormInputDateTimeBinding((LinearLayout) rootView, dateLayout, dateInput, timeLayout, timeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
