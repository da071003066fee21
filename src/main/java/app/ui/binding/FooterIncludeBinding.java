/*
 * Wraps the FrameLayout root of an included footer. It checks only that the given view is non-null
 * before casting it, and looks up no child views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included footer; callers use only its root.
 */
public final class FooterIncludeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FooterIncludeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new FooterIncludeBinding((FrameLayout) rootView);
  }
}
