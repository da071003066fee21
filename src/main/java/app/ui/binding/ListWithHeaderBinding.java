/*
 * Binds a coordinator-rooted screen with a list area, a header frame holding an included toolbar,
 * and a footer frame holding an included tabbed toolbar. Each include is found as a plain view and
 * then wrapped in its own binding, so callers reach its inner views through includedHeader and
 * includedFooter. inflate creates the layout and passes the root to bind. A missing view at either
 * level ends in an exception.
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

public final class ListWithHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final FrameLayout header;

  /**
   * Nested binding for the toolbar include, built from the view under
   * ResourceIds.listWithHeaderToolbar.
   */
  @NonNull
  public final ToolbarIncludeBinding includedHeader;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final TabbedToolbarBinding includedFooter;

  private ListWithHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull FrameLayout header,
      @NonNull ToolbarIncludeBinding includedHeader, @NonNull FrameLayout footer,
      @NonNull TabbedToolbarBinding includedFooter) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.header = header;
    this.includedHeader = includedHeader;
    this.footer = footer;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so bind receives the CoordinatorLayout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.listWithHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.listWithHeaderListLayout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.listWithHeaderHeader;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.listWithHeaderToolbar;
      View _header = ViewBindings.findChildViewById(rootView, id);
      if (_header == null) {
        break missingId;
      }
      // This is bound right after the header frame is found. A missing view inside the toolbar
      // therefore throws from ToolbarIncludeBinding.bind before the footer is even searched.
      ToolbarIncludeBinding includedHeader = ToolbarIncludeBinding.bind(_header);

      id = ResourceIds.listWithHeaderFooter;
      FrameLayout footer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The same ResourceIds.tabbedToolbar ID is used for the footer include in
      // HeaderContentBinding.
      id = ResourceIds.tabbedToolbar;
      View _footer = ViewBindings.findChildViewById(rootView, id);
      if (_footer == null) {
        break missingId;
      }
      TabbedToolbarBinding includedFooter = TabbedToolbarBinding.bind(_footer);

      return new ListWithHeaderBinding((CoordinatorLayout) rootView, listLayout, header,
          includedHeader, footer, includedFooter);
    }
    // For example, if the footer frame is missing, id is ResourceIds.listWithHeaderFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
