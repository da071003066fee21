/*
 * Binds an included AppBarLayout and the Toolbar found under it. Unlike the inflatable bindings,
 * it offers only bind, so the caller must supply a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import dk.torberel.app.R;

/**
 * Binding for an included app bar that holds the form's toolbar.
 */
public final class FormHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private FormHeaderBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormHeaderBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id still set
    // to the toolbar id.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new FormHeaderBinding((AppBarLayout) rootView, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // reports the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
