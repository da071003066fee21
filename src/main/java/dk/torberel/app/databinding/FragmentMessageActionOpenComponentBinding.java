/*
 * Wraps the open action layout, whose LinearLayout root holds a description TextView, a
 * FrameLayout content area, an ImageView and a subtitle TextView. Either inflate delegates to
 * bind. bind finds the four children by id, in alphabetical order of the names, and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_message_action_open_component.xml that its screen uses.
 */
public final class FragmentMessageActionOpenComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDescriptionTv;

  /**
   * Typed as FrameLayout, so callers can add child views to it directly; a view of another class
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private; every argument has passed bind's null check before it reaches here.
   */
  private FragmentMessageActionOpenComponentBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDescriptionTv, @NonNull FrameLayout contentLayout, @NonNull ImageView imageView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionDescriptionTv = actionDescriptionTv;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageActionOpenComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageActionOpenComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; it is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_action_open_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageActionOpenComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Each miss leaves id on the failed lookup. For example, with actionDescriptionTv and
    // contentLayout found but imageView missing, the block exits holding R.id.imageView, and
    // subtitleText is not searched.
    missingId: {
      id = R.id.actionDescriptionTv;
      TextView actionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionDescriptionTv == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The root is cast without a check; a root of another class throws ClassCastException
      // instead of the missing-view error.
      return new FragmentMessageActionOpenComponentBinding((LinearLayout) rootView, actionDescriptionTv, contentLayout, imageView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
