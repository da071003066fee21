/*
 * Binds a coordinator-rooted screen: a header frame, a content frame, a nav bar container frame,
 * and an included tabbed toolbar that gets its own binding. inflate builds the layout and hands
 * the root to bind. bind resolves the views in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FrameLayout content;

  /**
   * Nested binding for the included tabbed toolbar, found by ResourceIds.tabbedToolbar. Its own
   * children are resolved by TabbedToolbarBinding.bind.
   */
  @NonNull
  public final TabbedToolbarBinding includedFooter;

  @NonNull
  public final FrameLayout navBarContainer;

  private HeaderContentBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout header,
      @NonNull FrameLayout content, @NonNull TabbedToolbarBinding includedFooter, @NonNull FrameLayout navBarContainer) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.includedFooter = includedFooter;
    this.navBarContainer = navBarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.headerContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.headerContentHeader;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.headerContentContent;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.tabbedToolbar;
      // Only existence is checked here. The nested bind may still throw for a missing view inside
      // the toolbar, after the header and content were already found.
      View _footer = ViewBindings.findChildViewById(rootView, id);
      if (_footer == null) {
        break missingId;
      }
      TabbedToolbarBinding includedFooter = TabbedToolbarBinding.bind(_footer);

      // Unlike the other lookups, this ID comes from the app's generated R class rather than
      // ResourceIds. The missing-view message works the same either way.
      id = dk.torberel.app.R.id.navBarContainer;
      FrameLayout navBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBarContainer == null) {
        break missingId;
      }

      return new HeaderContentBinding((CoordinatorLayout) rootView, header, content,
          includedFooter, navBarContainer);
    }
    // id still holds the ID that failed, e.g. ResourceIds.headerContentContent when only the
    // header was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
