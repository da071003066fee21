/*
 * Binds the pending layout: a root LinearLayout, a button, a header, a loading view and a
 * RecyclerView, plus an included block that is wrapped in its own ContentStateBinding. inflate
 * creates the layout and then calls bind. bind finds each view once, in a fixed order, and throws
 * if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of pending.xml that its screen uses.
 */
public final class PendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptAllButton;

  @NonNull
  public final TextView headerText;

  /**
   * Typed as plain View, so callers can use only View members on it, such as visibility.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentStateBinding toolbarLayout;

  private PendingBinding(@NonNull LinearLayout rootView, @NonNull Button acceptAllButton, @NonNull TextView headerText, @NonNull View loadingView, @NonNull RecyclerView recyclerView, @NonNull ContentStateBinding toolbarLayout) {
    this.rootView = rootView;
    this.acceptAllButton = acceptAllButton;
    this.headerText = headerText;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply without attaching, and addView then attaches the view
    // explicitly, so bind gets the inflated root. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // The order acceptAllButton, headerText, loadingView, recyclerView, toolbarLayout decides
    // which id is named when several are missing; id holds the current one when the block is left.
    missingId: {
      id = R.id.acceptAllButton;
      Button acceptAllButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllButton == null) {
        break missingId;
      }
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // Only once the include's root has been found is it handed to ContentStateBinding.bind,
      // which binds the included children. The resulting binding, not the raw view, is stored as
      // toolbarLayout.
      ContentStateBinding toolbarLayout = ContentStateBinding.bind(toolbarLayoutView);
      return new PendingBinding((LinearLayout) rootView, acceptAllButton, headerText, loadingView, recyclerView, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
