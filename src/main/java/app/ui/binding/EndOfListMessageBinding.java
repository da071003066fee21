/*
 * Binds the end_of_list_message layout: a message text and an open-folders button inside a
 * LinearLayout root. inflate produces the tree and delegates to bind. bind requires both children,
 * checking the text before the button, and names the first absent one in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of end_of_list_message.xml that its screen uses.
 */
public final class EndOfListMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endOfListText;

  @NonNull
  public final Button openFoldersButton;

  private EndOfListMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView endOfListText, @NonNull Button openFoldersButton) {
    this.rootView = rootView;
    this.endOfListText = endOfListText;
    this.openFoldersButton = openFoldersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndOfListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload calls this one with a null parent and false. That gives a
   * detached root, and the root's layout attributes have no parent to produce layout params.
   */
  @NonNull
  public static EndOfListMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.end_of_list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndOfListMessageBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.endOfListText;
      // Searches under the root, not the root itself, so the id must belong to a descendant.
      TextView endOfListText = ViewBindings.findChildViewById(rootView, id);
      if (endOfListText == null) {
        break missingId;
      }
      id = R.id.openFoldersButton;
      Button openFoldersButton = ViewBindings.findChildViewById(rootView, id);
      if (openFoldersButton == null) {
        break missingId;
      }
      // A root of any class other than LinearLayout fails this cast with ClassCastException, after
      // both lookups have succeeded.
      return new EndOfListMessageBinding((LinearLayout) rootView, endOfListText, openFoldersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
