/*
 * Binds fragment_channel_list_component: a ProgressBar, an EpoxyRecyclerView and a
 * SwipeRefreshLayout under a root LinearLayout. inflate builds the tree and hands it to bind,
 * which looks the three children up in that order and builds the binding only if all are present.
 * The first absent one is named in a NullPointerException, and nothing after it is looked up.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_channel_list_component.xml that its screen uses.
 */
public final class FragmentChannelListComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressFl;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshSrl;

  private FragmentChannelListComponentBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressFl, @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshSrl) {
    this.rootView = rootView;
    this.progressFl = progressFl;
    this.recyclerView = recyclerView;
    this.refreshSrl = refreshSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelListComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater does not attach the view. The addView below attaches it when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_channel_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelListComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // If refreshSrl is missing, for example, the block breaks out after the first two lookups
    // succeed, with id left at R.id.refreshSrl for the message.
    missingId: {
      id = R.id.progressFl;
      // progressFl is declared as ProgressBar, so the view carrying this ID must be a ProgressBar
      // or the assignment throws ClassCastException.
      ProgressBar progressFl = ViewBindings.findChildViewById(rootView, id);
      if (progressFl == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refreshSrl;
      SwipeRefreshLayout refreshSrl = ViewBindings.findChildViewById(rootView, id);
      if (refreshSrl == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout for this cast to succeed.
      return new FragmentChannelListComponentBinding((LinearLayout) rootView, progressFl, recyclerView, refreshSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
