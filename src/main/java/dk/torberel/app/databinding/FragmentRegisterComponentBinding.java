/*
 * Holds direct references to the LinearLayout root and five child views of the
 * fragment_register_component layout. Either inflate overload builds the view tree and passes it
 * to bind; bind can also be called on a tree that is already inflated. bind looks up each child by
 * id in a fixed order and reaches the private constructor only when every lookup found a view. The
 * fields are final, so an instance always refers to the views of the one tree it was bound to.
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
 * Typed handles to the views of fragment_register_component.xml that its screen uses.
 */
public final class FragmentRegisterComponentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it is given to LinearLayout, so a
   * root of any other type throws ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout registerAliasContainerLL;

  @NonNull
  public final Button registerBackBtn;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView registerDescriptionTv;

  @NonNull
  public final TextView registerNameTv;

  /**
   * Private, so instances only come from bind, which calls this only after all five lookups
   * returned non-null views.
   */
  private FragmentRegisterComponentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout registerAliasContainerLL, @NonNull Button registerBackBtn, @NonNull Button registerBtn, @NonNull TextView registerDescriptionTv, @NonNull TextView registerNameTv) {
    this.rootView = rootView;
    this.registerAliasContainerLL = registerAliasContainerLL;
    this.registerBackBtn = registerBackBtn;
    this.registerBtn = registerBtn;
    this.registerDescriptionTv = registerDescriptionTv;
    this.registerNameTv = registerNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only supplies layout parameters; the
   * root is then added with addView when the caller asked for that. Passing true with a null
   * parent therefore throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentRegisterComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id is updated before each search, so after a break it holds the id of the view that was not
    // found. If registerBtn and registerNameTv were both absent, the message names registerBtn,
    // because it is checked first.
    missingId: {
      id = R.id.registerAliasContainerLL;
      LinearLayout registerAliasContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (registerAliasContainerLL == null) {
        break missingId;
      }
      id = R.id.registerBackBtn;
      Button registerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBackBtn == null) {
        break missingId;
      }
      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }
      id = R.id.registerDescriptionTv;
      TextView registerDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (registerDescriptionTv == null) {
        break missingId;
      }
      id = R.id.registerNameTv;
      TextView registerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (registerNameTv == null) {
        break missingId;
      }
      return new FragmentRegisterComponentBinding((LinearLayout) rootView, registerAliasContainerLL, registerBackBtn, registerBtn, registerDescriptionTv, registerNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
