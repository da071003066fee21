/*
 * Binds the search layout: a root LinearLayout holding an appcompat Toolbar and SearchView, a
 * RecyclerView for results, a ProgressBar and an empty-state TextView. inflate creates the layout
 * and hands it to bind. bind can also wrap an existing view. Each child is resolved once, and the
 * first one not found aborts with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of search.xml that its screen uses.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar channelSearchMsgPb;

  @NonNull
  public final TextView emptyChannelSearchTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the androidx.appcompat SearchView rather than android.widget.SearchView, so code that
   * configures it must use the appcompat type.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar channelSearchMsgPb, @NonNull TextView emptyChannelSearchTv, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.channelSearchMsgPb = channelSearchMsgPb;
    this.emptyChannelSearchTv = emptyChannelSearchTv;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the explicit addView keeps the inflated root as
    // bind's input. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Lookups go channelSearchMsgPb, emptyChannelSearchTv, recyclerView, searchView, toolbar; id
    // is left at the first one that is missing.
    missingId: {
      id = R.id.channelSearchMsgPb;
      ProgressBar channelSearchMsgPb = ViewBindings.findChildViewById(rootView, id);
      if (channelSearchMsgPb == null) {
        break missingId;
      }
      id = R.id.emptyChannelSearchTv;
      TextView emptyChannelSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyChannelSearchTv == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A root of any type other than LinearLayout makes this cast throw.
      return new SearchBinding((LinearLayout) rootView, channelSearchMsgPb, emptyChannelSearchTv, recyclerView, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
