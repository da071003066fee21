/*
 * Binds the refreshable list layout, rooted in a ConstraintLayout, to seven required views: header
 * and content frames, a list LinearLayout, a title, a RecyclerView, a SwipeRefreshLayout and an
 * overlay view. inflate and bind work as in the other bindings, with bind throwing on the first
 * missing view. Two extra getters look up further views by ID on each call instead of keeping them
 * in fields. bind does not check those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Held as a plain View, so bind accepts any view type under the overlay ID.
   */
  @NonNull
  public final View overlay;

  private RefreshableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull LinearLayout listLayout,
      @NonNull TextView titleText, @NonNull FrameLayout contentContainer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the ConstraintLayout root. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.refreshableList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.refreshableHeaderContainer;
      FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.refreshableListLayout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.refreshableTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.refreshableContentContainer;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.refreshableRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.refreshableRefreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.refreshableOverlay;
      // This is the last lookup, so a missing overlay means all six views before it were already
      // resolved.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new RefreshableListBinding((ConstraintLayout) rootView, headerContainer, listLayout,
          titleText, contentContainer, recyclerView, refreshLayout, overlay);
    }
    // id holds the failing ID, e.g. ResourceIds.refreshableRecyclerView when the first four
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The notification list reads these views from the same layout.
  public View getNotifcationsProgressFl() {
    // Searches from the root, including the root itself, each time it is called. It returns null
    // if no view has this ID, because this view is not among those bind requires, so callers must
    // handle null.
    return rootView.findViewById(dk.torberel.app.R.id.notifcationsProgressFl);
  }

  public View getEmptyLl() {
    // Same per-call lookup as the getter above; the result is null when the layout has no view
    // with this ID.
    return rootView.findViewById(dk.torberel.app.R.id.emptyLl);
  }
}
