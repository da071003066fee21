/*
 * Binds a row layout whose LinearLayout root holds one included content-state layout. inflate and
 * inflateAttached inflate the row and pass its root to bind. bind finds the included view by id,
 * wraps it in a ContentStateBinding, or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedRowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ContentStateBinding included;

  private IncludedRowBinding(@NonNull LinearLayout rootView, @NonNull ContentStateBinding included) {
    this.rootView = rootView;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static IncludedRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This is the same id ContentHolderBinding uses for its included view. Here it is the only
      // child that is required.
      id = ResourceIds.contentState;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view's typed children are resolved by ContentStateBinding, not by this class.
      ContentStateBinding binding_included = ContentStateBinding.bind(included);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludedRowBinding((LinearLayout) rootView, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludedRowBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, because addView is called on
    // parent otherwise.
    final View root = inflater.inflate(LayoutIds.includedRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
