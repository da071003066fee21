/*
 * Wraps a layout rooted at a ConstraintLayout and exposes the LinearLayout found under the id
 * hashList, throwing with that id's resource name when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout hashList;

  private LinearContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hashList) {
    this.rootView = rootView;
    this.hashList = hashList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.hashList;
      LinearLayout hashList = ViewBindings.findChildViewById(rootView, id);
      if (hashList == null) {
        break missingId;
      }

      // The cast happens only after the child exists, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new LinearContainerBinding((ConstraintLayout) rootView, hashList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
