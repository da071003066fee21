/*
 * Inflates or binds its layout and gathers a progress bar, an Epoxy recycler view and one plain
 * view into a holder whose references cannot change. Both inflate overloads end in bind, the only
 * caller of the private constructor, so an instance exists only when all three children were
 * found.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_communication_selectsendersubject.xml that its screen uses.
 */
public final class FragmentCommunicationSelectsendersubjectBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final View selectSenderSubjectEmptyView;

  private FragmentCommunicationSelectsendersubjectBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingPb, @NonNull EpoxyRecyclerView recyclerView, @NonNull View selectSenderSubjectEmptyView) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.recyclerView = recyclerView;
    this.selectSenderSubjectEmptyView = selectSenderSubjectEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the inflater then ignores the root's
   * XML layout params until it is placed in a container.
   */
  @NonNull
  public static FragmentCommunicationSelectsendersubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationSelectsendersubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root, not parent, which is what bind
    // needs; the view is added by hand instead, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_communication_selectsendersubject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationSelectsendersubjectBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // A failed lookup breaks out with id still naming that child, so for a root holding loadingPb
    // but no recyclerView the error names recyclerView and selectSenderSubjectEmptyView is never
    // searched.
    missingId: {
      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.selectSenderSubjectEmptyView;
      View selectSenderSubjectEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (selectSenderSubjectEmptyView == null) {
        break missingId;
      }
      return new FragmentCommunicationSelectsendersubjectBinding((LinearLayout) rootView, loadingPb, recyclerView, selectSenderSubjectEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
