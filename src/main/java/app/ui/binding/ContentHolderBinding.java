/*
 * Binds the content holder layout: a FrameLayout and an included content-state layout under a
 * LinearLayout root. inflate and inflateAttached inflate the layout and hand its root to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one that is
 * missing. The included view is wrapped in its own ContentStateBinding, so its inner views are
 * reached through the included field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentHolderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout frame;

  @NonNull public final ContentStateBinding included;

  private ContentHolderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ContentStateBinding included) {
    this.rootView = rootView;
    this.frame = frame;
    this.included = included;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ContentHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.contentFrame;
      // The frame is checked first, so a layout missing both children reports the frame's id.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.contentState;
      // The included layout's root is looked up as a plain View, so any view type with this id
      // passes. Its typed views come from the nested binding below.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built before this holder exists, so the holder is only constructed
      // once ContentStateBinding.bind has returned.
      ContentStateBinding binding_included = ContentStateBinding.bind(included);

      return new ContentHolderBinding((LinearLayout) rootView, frame, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContentHolderBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. With false, the parent only supplies layout
    // params for the inflated root.
    final View root = inflater.inflate(LayoutIds.contentHolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
