/*
 * Binds the CoordinatorLayout-rooted main screen: title and subtitle text, a header, a content
 * layout, an Epoxy recycler, a swipe-refresh layout and two included bars bound through
 * TopBarBinding and ActionTextBinding. inflate loads the layout and passes its root to bind, which
 * resolves eight ids in sequence and builds each nested binding as soon as its view is found. The
 * first missing id ends binding with a NullPointerException naming it; otherwise the result holds
 * final references only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EpoxyRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding over the view found under top_bar; its children are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final ActionTextBinding bottomBar;

  private MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout header,
      @NonNull LinearLayout content, @NonNull EpoxyRecyclerView recycler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TopBarBinding topBar,
      @NonNull ActionTextBinding bottomBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.header = header;
    this.content = content;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; the parent still
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six plain views are checked before the two included bars, so a missing title is reported ahead
   * of a missing bar.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.main_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.main_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.main_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.main_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.main_recycler;
      EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ResourceIds.main_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built before bottom_bar is looked up. If bottom_bar is then missing, this nested binding
      // is discarded and the error still names bottom_bar.
      TopBarBinding topBarBinding = TopBarBinding.bind(topBar);

      id = ResourceIds.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      ActionTextBinding bottomBarBinding = ActionTextBinding.bind(bottomBar);

      // The root cast comes last, after both nested bindings exist.
      return new MainScreenBinding((CoordinatorLayout) rootView, titleText, subtitleText, header,
          content, recycler, refreshLayout, topBarBinding, bottomBarBinding);
    }
    // id names the lookup that broke out. For example, a layout lacking only main_refresh passes
    // five lookups and reports main_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
