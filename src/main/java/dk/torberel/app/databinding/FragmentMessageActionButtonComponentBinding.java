/*
 * Wraps the message action button layout: a LinearLayout root holding a description TextView, a
 * Button and a subtitle TextView. Either inflate creates the tree and passes it to bind. bind
 * finds each child by id in alphabetical order of the id names and builds the binding only when
 * all three exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_message_action_button_component.xml that its screen uses.
 */
public final class FragmentMessageActionButtonComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionDescriptionTv;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so the three child references are always ones that bind has already checked for null.
   */
  private FragmentMessageActionButtonComponentBinding(@NonNull LinearLayout rootView, @NonNull TextView actionDescriptionTv, @NonNull Button button, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionDescriptionTv = actionDescriptionTv;
    this.button = button;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageActionButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageActionButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_action_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageActionButtonComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id. For
    // example, if actionDescriptionTv and button are found but subtitleText is not, id equals
    // R.id.subtitleText when the block exits.
    missingId: {
      id = R.id.actionDescriptionTv;
      TextView actionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionDescriptionTv == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The cast is unchecked: a layout whose root is not a LinearLayout ends in
      // ClassCastException here, not in the missing-view error.
      return new FragmentMessageActionButtonComponentBinding((LinearLayout) rootView, actionDescriptionTv, button, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
