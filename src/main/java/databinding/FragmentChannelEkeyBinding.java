/*
 * Wraps the fragment_channel_ekey layout and exposes six child views: a button, a frame container,
 * an empty-state text, a progress bar, a list and a swipe-to-refresh layout. Callers obtain an
 * instance through inflate or bind. inflate creates the view tree and delegates to bind, which
 * resolves each child by ID and stores it in a final field, so the handles never change after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_channel_ekey.xml that its screen uses.
 */
public final class FragmentChannelEkeyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to LinearLayout, so a different root
   * class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView emptyStateTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentChannelEkeyBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull FrameLayout content, @NonNull TextView emptyStateTv, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.emptyStateTv = emptyStateTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelEkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelEkeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for the
    // parent's type without adding the view. The addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_channel_ekey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelEkeyBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      // The six lookups run in field order. id is reassigned before each one so the error path
      // below can report exactly which view was missing.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.emptyStateTv;
      TextView emptyStateTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTv == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      // A view with the right ID but another class would not give null here. The implicit cast of
      // the generic result would fail instead.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      return new FragmentChannelEkeyBinding((LinearLayout) rootView, button, content, emptyStateTv, progressBar, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
