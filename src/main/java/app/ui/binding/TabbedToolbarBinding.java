/*
 * Wraps an AppBarLayout that contains a TabLayout and an AppToolbar. It serves as the nested
 * binding for the included toolbar in the host, panel and fragment layouts. bind casts the root
 * first, then finds the tab layout and the toolbar, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.di.ResourceIds;
import dk.torberel.app.presentation.widgets.AppToolbar;

public final class TabbedToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppToolbar toolbar;

  private TabbedToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TabLayout tabLayout, @NonNull AppToolbar toolbar) {
    this.root = rootView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabbedToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child view breaks out to the shared error below.
    missingId: {
      // The cast precedes the lookups, so a view of the wrong type passed in by an including
      // binding fails with ClassCastException; appBar and root are the same object.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // TabLayout is looked up before the toolbar, so with both missing the error names
      // ResourceIds.tabLayout.
      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tabbedAppToolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TabbedToolbarBinding((AppBarLayout) rootView, appBar, tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
