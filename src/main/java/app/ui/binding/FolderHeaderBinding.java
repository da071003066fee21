/*
 * Binds the folder_header layout and exposes a logo image and header and sub-header text views
 * under a LinearLayout root. inflate creates the views and calls bind. bind looks up the image,
 * then the header, then the sub-header, and returns a binding only if all three are found. A
 * missing child makes bind throw with that child's resource name, so no binding is ever returned
 * half-filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of folder_header.xml that its screen uses.
 */
public final class FolderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView folderNgdpLogoIv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView subHeaderTv;

  private FolderHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView folderNgdpLogoIv, @NonNull TextView headerTv, @NonNull TextView subHeaderTv) {
    this.rootView = rootView;
    this.folderNgdpLogoIv = folderNgdpLogoIv;
    this.headerTv = headerTv;
    this.subHeaderTv = subHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attachment happens only in the addView below. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderHeaderBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.folderNgdpLogoIv;
      // The assignment casts the result to ImageView, so any ImageView subclass is accepted. An
      // unrelated view class carrying this id throws ClassCastException.
      ImageView folderNgdpLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (folderNgdpLogoIv == null) {
        break missingId;
      }
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }
      id = R.id.subHeaderTv;
      TextView subHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderTv == null) {
        break missingId;
      }
      return new FolderHeaderBinding((LinearLayout) rootView, folderNgdpLogoIv, headerTv, subHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
