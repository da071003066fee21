/*
 * Looks up the remove button, test button and URL text inside an inflated url_item row and holds
 * them as public final fields beside the root LinearLayout. inflate builds the view tree and hands
 * it to bind. bind searches for the three children in a fixed order and either returns a binding
 * holding all of them or throws, so a binding never holds a null child.
 */
package databinding;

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
 * Typed handles to the views of url_item.xml that its screen uses.
 */
public final class UrlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final Button testButton;

  @NonNull
  public final TextView urlText;

  private UrlItemBinding(@NonNull LinearLayout rootView, @NonNull Button removeButton, @NonNull Button testButton, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.testButton = testButton;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the view returned is the row itself rather
    // than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.url_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below while id
    // still holds the ID that failed. For example, if removeButton is found but testButton is
    // absent, the message names R.id.testButton.
    missingId: {
      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }
      id = R.id.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }
      id = R.id.urlText;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }
      return new UrlItemBinding((LinearLayout) rootView, removeButton, testButton, urlText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
