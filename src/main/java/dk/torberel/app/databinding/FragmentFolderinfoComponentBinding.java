/*
 * Binds a LinearLayout-rooted layout containing a TextView and a plain View, failing fast with the
 * missing id's resource name if either is absent; inflate and bind share that single check path.
 */
package dk.torberel.app.databinding;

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
 * Typed handles to the views of fragment_folderinfo_component.xml that its screen uses.
 */
public final class FragmentFolderinfoComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView folderName;

  /**
   * Held as a bare View; bind checks only that the id exists, not the widget type behind it.
   */
  @NonNull
  public final View ngdpFolderType;

  private FragmentFolderinfoComponentBinding(@NonNull LinearLayout rootView, @NonNull TextView folderName, @NonNull View ngdpFolderType) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.ngdpFolderType = ngdpFolderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderinfoComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderinfoComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so the method works with the
    // layout root; attachToParent true presupposes a non-null parent.
    View root = inflater.inflate(R.layout.fragment_folderinfo_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderinfoComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // folderName is searched first, so a layout missing both children reports folderName;
    // ngdpFolderType is reached only when folderName exists.
    missingId: {
      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }
      id = R.id.ngdpFolderType;
      View ngdpFolderType = ViewBindings.findChildViewById(rootView, id);
      if (ngdpFolderType == null) {
        break missingId;
      }
      return new FragmentFolderinfoComponentBinding((LinearLayout) rootView, folderName, ngdpFolderType);
    }
    // getResourceName yields the full package:type/entry form, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
