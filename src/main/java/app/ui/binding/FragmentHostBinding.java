/*
 * Inflates or binds a CoordinatorLayout-rooted host that holds two frames, a FragmentContainerView
 * and an included toolbar. inflate builds the view tree and hands it to bind. bind resolves each
 * child by id and turns the toolbar view into a nested TabbedToolbarBinding. It throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TabbedToolbarBinding toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  private FragmentHostBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout frame,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TabbedToolbarBinding toolbar,
      @NonNull FrameLayout contentFrame) {
    this.root = rootView;
    this.frame = frame;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then gets no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is done by hand
    // below, so the returned binding always wraps this layout's own root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentHost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child view breaks out to the shared error below.
    missingId: {
      id = ResourceIds.hostFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.hostToolbar;
      // Fetched as a plain View because TabbedToolbarBinding.bind checks its type by casting it to
      // AppBarLayout.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind validates the toolbar's own children and throws its own error, so a broken
      // toolbar is reported before contentFrame is looked up.
      TabbedToolbarBinding binding_toolbar = TabbedToolbarBinding.bind(toolbar);

      id = ResourceIds.hostContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new FragmentHostBinding((CoordinatorLayout) rootView, frame, fragmentContainer,
          binding_toolbar, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
