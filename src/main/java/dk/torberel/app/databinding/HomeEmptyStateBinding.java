/*
 * Binds the three views of a home empty state, a button plus title and message texts, from an
 * existing root view. bind looks them up as button, then message, then title. A binding is
 * returned only when all three exist; otherwise a NullPointerException names the first missing
 * one. HomeMailSectionBinding builds one of these for its emptyState include.
 */
package dk.torberel.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Binding for the mail section's included empty state on the home screen.
 */
public final class HomeEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final TextView emptyMessageTv;

  @NonNull
  public final TextView emptyTitleTv;

  private HomeEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull Button emptyButton, @NonNull TextView emptyMessageTv, @NonNull TextView emptyTitleTv) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyMessageTv = emptyMessageTv;
    this.emptyTitleTv = emptyTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEmptyStateBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // A break leaves id on the failed lookup; for example, R.id.emptyMessageTv when the button was
    // found but the message text was not.
    missingId: {
      id = R.id.emptyButton;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }
      id = R.id.emptyMessageTv;
      TextView emptyMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageTv == null) {
        break missingId;
      }
      id = R.id.emptyTitleTv;
      TextView emptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTv == null) {
        break missingId;
      }
      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new HomeEmptyStateBinding((LinearLayout) rootView, emptyButton, emptyMessageTv, emptyTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
