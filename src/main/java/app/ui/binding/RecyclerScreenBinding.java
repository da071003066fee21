/*
 * Binds the recycler_screen layout, which has the most children of these bindings. Besides a
 * RecyclerView, a ProgressBar, an icon and two texts, it wraps an included footer in a nested
 * ContentStateBinding. inflate creates the layout and calls bind. bind looks up each child in turn
 * and throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of recycler_screen.xml that its screen uses.
 */
public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Unlike the other fields, this one holds a binding for an included layout, and is built from
   * the include's root while bind runs.
   */
  @NonNull
  public final ContentStateBinding loadingFooter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RecyclerScreenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout, @NonNull ImageView iconImage, @NonNull ContentStateBinding loadingFooter, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.loadingFooter = loadingFooter;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the root the parent's layout params. addView then
    // attaches it, so the returned binding wraps the inflated root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // The lookup order is contentLayout, iconImage, loadingFooter, progressBar, recyclerView,
    // subtitleText, titleText; id records the current one so the error names the first miss.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.loadingFooter;
      View loadingFooterView = ViewBindings.findChildViewById(rootView, id);
      if (loadingFooterView == null) {
        break missingId;
      }
      // ContentStateBinding.bind runs here, between the footer and progressBar lookups. Anything
      // it throws therefore surfaces before progressBar, recyclerView, subtitleText or titleText
      // are checked.
      ContentStateBinding loadingFooter = ContentStateBinding.bind(loadingFooterView);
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
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root must be a LinearLayout; if it is not, this cast throws after all seven children
      // were found.
      return new RecyclerScreenBinding((LinearLayout) rootView, contentLayout, iconImage, loadingFooter, progressBar, recyclerView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
