/*
 * Binds the fragment_sender_carousel_component layout: its LinearLayout root plus eight children,
 * among them a RecyclerView, three Buttons and four children held only as plain View. inflate
 * builds the tree and hands it to bind, which resolves the children by id one after another. The
 * binding is built only once all eight are found. Callers then reach the children through the
 * public final fields and the root through getRoot.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_sender_carousel_component.xml that its screen uses.
 */
public final class FragmentSenderCarouselComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Typed as plain View, like overlay, unverifiedView and verifiedView, so only View methods such
   * as setVisibility are available on it without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final View overlay;

  /**
   * Returned exactly as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button seeAllButton;

  @NonNull
  public final View unverifiedView;

  @NonNull
  public final View verifiedView;

  private FragmentSenderCarouselComponentBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull View emptyView, @NonNull Button helpButton, @NonNull View overlay, @NonNull RecyclerView recyclerView, @NonNull Button seeAllButton, @NonNull View unverifiedView, @NonNull View verifiedView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emptyView = emptyView;
    this.helpButton = helpButton;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
    this.seeAllButton = seeAllButton;
    this.unverifiedView = unverifiedView;
    this.verifiedView = verifiedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenderCarouselComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false whatever the caller passes; the root is added
   * by hand afterwards. So a true flag with a null parent fails with NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentSenderCarouselComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sender_carousel_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenderCarouselComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // The checks run in the order actionButton, emptyView, helpButton, overlay, recyclerView,
    // seeAllButton, unverifiedView, verifiedView. id is set before each search, so a break leaves
    // it naming the first absent view. For example, with both overlay and verifiedView missing,
    // the message reports overlay.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.seeAllButton;
      Button seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }
      id = R.id.unverifiedView;
      View unverifiedView = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedView == null) {
        break missingId;
      }
      id = R.id.verifiedView;
      View verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the cast still throws ClassCastException if
      // the root given to bind is not a LinearLayout.
      return new FragmentSenderCarouselComponentBinding((LinearLayout) rootView, actionButton, emptyView, helpButton, overlay, recyclerView, seeAllButton, unverifiedView, verifiedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
