/*
 * Binds the delete-user message layout: a title TextView, a message TextView and a confirm Button
 * inside a LinearLayout root. inflate creates the layout, optionally attaches it, and then calls
 * bind. bind looks up confirmBtn, messageTv and titleTv in that order and throws on the first one
 * missing.
 */
package app.ui.binding;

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
 * Typed handles to the views of fragment_profile_delete_user_msg.xml that its screen uses.
 */
public final class FragmentProfileDeleteUserMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  private FragmentProfileDeleteUserMsgBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn, @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDeleteUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDeleteUserMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent, while parent still shapes
    // its layout params. The explicit addView below requires a non-null parent if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_profile_delete_user_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDeleteUserMsgBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id is reassigned before each search, so a break leaves it naming the view that was null. For
    // example, if messageTv is absent, the error names messageTv and titleTv is never searched.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      // Constructor arguments follow the lookup order. The cast needs the layout root to be a
      // LinearLayout.
      return new FragmentProfileDeleteUserMsgBinding((LinearLayout) rootView, confirmBtn, messageTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
