/*
 * Binds fragment_actionbutton_component, exposing its root LinearLayout and the nested
 * LinearLayout actionButtonLl. bind looks up that single child by ID and throws a
 * NullPointerException naming it when it is absent, so a returned binding always has both views.
 * The inflate overloads create the tree first and then defer to bind.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_actionbutton_component.xml that its screen uses.
 */
public final class FragmentActionbuttonComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLl;

  private FragmentActionbuttonComponentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionButtonLl) {
    this.rootView = rootView;
    this.actionButtonLl = actionButtonLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionbuttonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionbuttonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through the explicit addView below rather than through the inflater, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_actionbutton_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionbuttonComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // With one required child the block can only break at actionButtonLl, so any error message
    // names that ID.
    missingId: {
      id = R.id.actionButtonLl;
      LinearLayout actionButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLl == null) {
        break missingId;
      }
      // actionButtonLl is a child found by ID, separate from the cast root, even though both are
      // LinearLayouts.
      return new FragmentActionbuttonComponentBinding((LinearLayout) rootView, actionButtonLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
