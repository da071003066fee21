/*
 * Binds the fragment_sign_button_component layout to its LinearLayout root, one Button and two
 * TextViews. inflate creates the view tree and delegates to bind. bind finds the three children by
 * id in field order and builds the instance through the private constructor, or throws naming the
 * first id it could not find.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_sign_button_component.xml that its screen uses.
 */
public final class FragmentSignButtonComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private FragmentSignButtonComponentBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added with addView afterwards when requested,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentSignButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignButtonComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Each id is stored before its lookup, so after a break id identifies the failing view. If
    // firstText and secondText are both absent, the error names firstText, which is checked before
    // secondText.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // Only reached with all three children found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentSignButtonComponentBinding((LinearLayout) rootView, button, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
