/*
 * Inflates or wraps the activity_multi_promulgation layout and exposes its back button, text view,
 * list and nested app-bar binding as typed final fields. Both inflate overloads end in bind. bind
 * looks up each child under the root in a fixed order and builds the instance only when all of
 * them are found. The nested toolbarLayout is bound by ContentStateBinding.bind, so that class's
 * own toolbar check runs inside this one.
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
 * Typed handles to the views of activity_multi_promulgation.xml that its screen uses.
 */
public final class ActivityMultiPromulgationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView promulgationTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Its toolbar is reached as toolbarLayout.toolbar, and its root is the included AppBarLayout.
   */
  @NonNull
  public final ContentStateBinding toolbarLayout;

  private ActivityMultiPromulgationBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull TextView promulgationTextView, @NonNull RecyclerView recyclerView, @NonNull ContentStateBinding toolbarLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.promulgationTextView = promulgationTextView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiPromulgationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPromulgationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_promulgation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPromulgationBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.promulgationTextView;
      TextView promulgationTextView = ViewBindings.findChildViewById(rootView, id);
      if (promulgationTextView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      // Fetched as a plain View because ContentStateBinding casts it to AppBarLayout itself. If
      // that included layout lacks its toolbar, ContentStateBinding throws its own error naming
      // the toolbar id.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ContentStateBinding toolbarLayout = ContentStateBinding.bind(toolbarLayoutView);
      // The inflated root must be a LinearLayout; any other root class fails here with
      // ClassCastException.
      return new ActivityMultiPromulgationBinding((LinearLayout) rootView, backButton, promulgationTextView, recyclerView, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
