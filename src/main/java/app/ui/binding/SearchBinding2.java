/*
 * Binds a search screen rooted at a CoordinatorLayout with a status text, app bar, progress bar,
 * result list, AppCompat SearchView and AppCompat Toolbar. Both inflate overloads inflate
 * LayoutIds.layoutSearch and pass the root to bind. bind resolves six ids in order and reports the
 * first missing one through NullPointerException. If none is missing, it builds the instance
 * through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field has the androidx.appcompat SearchView type. A framework android.widget.SearchView
   * with this id would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * This field is the androidx.appcompat Toolbar, not the framework Toolbar; the view under this
   * id must be of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  private SearchBinding2(@NonNull CoordinatorLayout root, @NonNull TextView statusText,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.statusText = statusText;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's root rather than parent, which bind
    // needs as its rootView.
    View root = inflater.inflate(LayoutIds.layoutSearch, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding2 bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing one ends the lookup.
    int id;
    missingId: {
      // The status text is checked first. If both it and the toolbar are missing, the message
      // names the status text's id.
      id = ResourceIds.searchStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.searchAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.searchProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.searchRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResourceIds.searchToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new SearchBinding2((CoordinatorLayout) rootView, statusText, appBar, progressBar,
          recyclerView, searchView, toolbar);
    }
    // If the failed id has no resource entry, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
