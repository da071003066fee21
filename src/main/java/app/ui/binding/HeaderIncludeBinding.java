/*
 * Wraps the FrameLayout root of an included header with no child lookups. bind only rejects a null
 * view and then casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included header; callers use only its root.
 */
public final class HeaderIncludeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HeaderIncludeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new HeaderIncludeBinding((FrameLayout) rootView);
  }
}
