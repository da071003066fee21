/*
 * Wraps an included FrameLayout as a ViewBinding. It looks up no children and has no inflate, so
 * the caller must pass an inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included toolbar header; callers use only its root.
 */
public final class ToolbarIncludeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToolbarIncludeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIncludeBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so null is rejected here. A view that is not a
    // FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ToolbarIncludeBinding((FrameLayout) rootView);
  }
}
