/*
 * Wraps the activity_log_item layout and exposes its three TextViews for date, description and
 * title. The inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * views in a fixed order and either builds the binding or throws for the first ID it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of activity_log_item.xml that its screen uses.
 */
public final class ActivityLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLogDateTv;

  @NonNull
  public final TextView activityLogDescriptionTv;

  @NonNull
  public final TextView activityLogTitleTv;

  private ActivityLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView activityLogDateTv, @NonNull TextView activityLogDescriptionTv, @NonNull TextView activityLogTitleTv) {
    this.rootView = rootView;
    this.activityLogDateTv = activityLogDateTv;
    this.activityLogDescriptionTv = activityLogDescriptionTv;
    this.activityLogTitleTv = activityLogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under this method's control, and the
    // addView below runs only when asked. If attachToParent is true, a null parent throws.
    View root = inflater.inflate(R.layout.activity_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      // Each lookup overwrites id first. So if the date view is found but the description view is
      // not, id holds the description ID when the break reaches the error path.
      id = R.id.activityLogDateTv;
      TextView activityLogDateTv = ViewBindings.findChildViewById(rootView, id);
      if (activityLogDateTv == null) {
        break missingId;
      }
      id = R.id.activityLogDescriptionTv;
      TextView activityLogDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (activityLogDescriptionTv == null) {
        break missingId;
      }
      id = R.id.activityLogTitleTv;
      TextView activityLogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (activityLogTitleTv == null) {
        break missingId;
      }
      return new ActivityLogItemBinding((LinearLayout) rootView, activityLogDateTv, activityLogDescriptionTv, activityLogTitleTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // exception type is NullPointerException rather than a lookup-specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
