/*
 * Inflates or binds a ConstraintLayout-rooted layout that holds an included tabbed toolbar and a
 * FragmentContainerView. inflate delegates to bind. bind wraps the toolbar in a nested
 * TabbedToolbarBinding before it looks up the container. It throws naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ToolbarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TabbedToolbarBinding toolbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ToolbarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabbedToolbarBinding toolbar,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below, so the returned binding wraps this layout's root rather
    // than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.toolbarFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child view breaks out to the shared error below.
    missingId: {
      id = ResourceIds.fragmentToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar children are checked here, before the fragment container, so an incomplete toolbar
      // throws from the nested bind even when the container is also missing.
      TabbedToolbarBinding binding_toolbar = TabbedToolbarBinding.bind(toolbar);

      // The same constant FragmentHostBinding uses for its container.
      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ToolbarFragmentBinding((ConstraintLayout) rootView, binding_toolbar,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
