/*
 * Binds a CoordinatorLayout screen made of header, body, content and footer containers plus an
 * included toolbar. Either inflate overload inflates LayoutIds.layoutMain and forwards the root to
 * bind; bind alone suits a view inflated elsewhere. bind resolves the five ids in a fixed order
 * and throws NullPointerException naming the first missing one. Only after all five are found does
 * it build the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * This field holds the toolbar as a nested binding built from the view found under
   * ResourceIds.includedToolbar.
   */
  @NonNull
  public final TabbedToolbarBinding includedToolbar;

  private MainBinding(@NonNull CoordinatorLayout root, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout bodyLayout, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout footerLayout, @NonNull TabbedToolbarBinding includedToolbar) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.contentFrame = contentFrame;
    this.footerLayout = footerLayout;
    this.includedToolbar = includedToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not parent. When parent
    // is non-null, the inflater still takes layout params from it.
    View root = inflater.inflate(LayoutIds.layoutMain, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing one ends the lookup.
    int id;
    missingId: {
      id = ResourceIds.mainHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.mainBodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.mainContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.mainFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after it is found, and anything TabbedToolbarBinding.bind
      // throws escapes this method unchanged.
      TabbedToolbarBinding binding_includedToolbar = TabbedToolbarBinding.bind(includedToolbar);

      // rootView must be a CoordinatorLayout. The four LinearLayout and FrameLayout arguments must
      // stay in constructor order, since swapping two same-typed ones would still compile.
      return new MainBinding((CoordinatorLayout) rootView, headerLayout, bodyLayout, contentFrame,
          footerLayout, binding_includedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
